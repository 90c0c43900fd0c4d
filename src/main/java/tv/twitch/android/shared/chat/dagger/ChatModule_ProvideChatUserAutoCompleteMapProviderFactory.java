/*
 * Supplies a ChatUserAutoCompleteMapProvider by calling
 * ChatModule.provideChatUserAutoCompleteMapProvider, which takes no arguments. create and the
 * constructor only store the module, and get forwards to the static helper each time it is called.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.ChatUserAutoCompleteMapProvider;

public final class ChatModule_ProvideChatUserAutoCompleteMapProviderFactory implements Factory<ChatUserAutoCompleteMapProvider> {
  private final ChatModule module;

  public ChatModule_ProvideChatUserAutoCompleteMapProviderFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatUserAutoCompleteMapProvider get() {
    return provideChatUserAutoCompleteMapProvider(module);
  }

  public static ChatModule_ProvideChatUserAutoCompleteMapProviderFactory create(
      ChatModule module) {
    return new ChatModule_ProvideChatUserAutoCompleteMapProviderFactory(module);
  }

  public static ChatUserAutoCompleteMapProvider provideChatUserAutoCompleteMapProvider(
      ChatModule instance) {
    // Rejects a null module result with a NullPointerException rather than passing it on to the
    // object being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChatUserAutoCompleteMapProvider());
  }
}
