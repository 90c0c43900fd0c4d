/*
 * Supplies a DataProvider of ChatWidthExperience.
 * LiveChatDataModule.provideChatWidgetVisibilityObserver builds it from a
 * ChatWidthExperienceProvider that is resolved each time get() runs.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.ChatWidthExperienceProvider;
import tv.twitch.android.models.chat.ChatWidthExperience;

public final class LiveChatDataModule_ProvideChatWidgetVisibilityObserverFactory implements Factory<DataProvider<ChatWidthExperience>> {
  private final LiveChatDataModule module;

  /**
   * This is held as a Provider and not as an instance, which defers creating the
   * ChatWidthExperienceProvider until get() is first called.
   */
  private final Provider<ChatWidthExperienceProvider> chatWidthProvider;

  public LiveChatDataModule_ProvideChatWidgetVisibilityObserverFactory(LiveChatDataModule module,
      Provider<ChatWidthExperienceProvider> chatWidthProvider) {
    this.module = module;
    this.chatWidthProvider = chatWidthProvider;
  }

  @Override
  public DataProvider<ChatWidthExperience> get() {
    return provideChatWidgetVisibilityObserver(module, chatWidthProvider.get());
  }

  public static LiveChatDataModule_ProvideChatWidgetVisibilityObserverFactory create(
      LiveChatDataModule module, Provider<ChatWidthExperienceProvider> chatWidthProvider) {
    return new LiveChatDataModule_ProvideChatWidgetVisibilityObserverFactory(module, chatWidthProvider);
  }

  /**
   * Callers that already hold a ChatWidthExperienceProvider can use this static path to skip the
   * factory object and its Provider lookup.
   */
  public static DataProvider<ChatWidthExperience> provideChatWidgetVisibilityObserver(LiveChatDataModule instance,
      ChatWidthExperienceProvider chatWidth) {
    // A null result from the module method fails here with NullPointerException rather than
    // reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideChatWidgetVisibilityObserver(chatWidth));
  }
}
