/*
 * Hands out the DataProvider<ChatWidthExperience> that EmptyChatDataProviderModule returns from
 * provideChatWidgetVisibilityObserver, with no other inputs needed.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.chat.ChatWidthExperience;

public final class EmptyChatDataProviderModule_ProvideChatWidgetVisibilityObserverFactory implements Factory<DataProvider<ChatWidthExperience>> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvideChatWidgetVisibilityObserverFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ChatWidthExperience> get() {
    // Delegates on every call with no caching, so whether callers share one instance depends only
    // on what the module returns each time.
    return provideChatWidgetVisibilityObserver(module);
  }

  public static EmptyChatDataProviderModule_ProvideChatWidgetVisibilityObserverFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvideChatWidgetVisibilityObserverFactory(module);
  }

  public static DataProvider<ChatWidthExperience> provideChatWidgetVisibilityObserver(
      EmptyChatDataProviderModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatWidgetVisibilityObserver());
  }
}
