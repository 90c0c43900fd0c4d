/*
 * Provides a ChatAdapter from ChatModule.provideNewChannelChatAdapter, which needs no arguments.
 * The factory keeps only the module and calls it again on each get, so whether adapters are shared
 * is up to the module.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.adapter.ChatAdapter;

public final class ChatModule_ProvideNewChannelChatAdapterFactory implements Factory<ChatAdapter> {
  private final ChatModule module;

  public ChatModule_ProvideNewChannelChatAdapterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatAdapter get() {
    return provideNewChannelChatAdapter(module);
  }

  public static ChatModule_ProvideNewChannelChatAdapterFactory create(ChatModule module) {
    return new ChatModule_ProvideNewChannelChatAdapterFactory(module);
  }

  public static ChatAdapter provideNewChannelChatAdapter(ChatModule instance) {
    // A null adapter is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewChannelChatAdapter());
  }
}
