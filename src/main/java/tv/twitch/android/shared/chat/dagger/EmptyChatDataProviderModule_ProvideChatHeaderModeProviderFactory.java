/*
 * Supplies the DataProvider<ChatHeaderMode> from EmptyChatDataProviderModule. The module method
 * takes no arguments, so this factory holds only the module and forwards each request to it.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class EmptyChatDataProviderModule_ProvideChatHeaderModeProviderFactory implements Factory<DataProvider<ChatHeaderMode>> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvideChatHeaderModeProviderFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ChatHeaderMode> get() {
    // Each call goes straight to the module; nothing is cached in this factory.
    return provideChatHeaderModeProvider(module);
  }

  public static EmptyChatDataProviderModule_ProvideChatHeaderModeProviderFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvideChatHeaderModeProviderFactory(module);
  }

  public static DataProvider<ChatHeaderMode> provideChatHeaderModeProvider(
      EmptyChatDataProviderModule instance) {
    // A null return from the module triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChatHeaderModeProvider());
  }
}
