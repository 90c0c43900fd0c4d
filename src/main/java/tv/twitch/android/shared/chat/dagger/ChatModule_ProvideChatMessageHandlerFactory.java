/*
 * Hands Dagger the ChatMessageHandler that ChatModule.provideChatMessageHandler returns; this
 * factory takes no other dependencies and keeps no cached value, so each get call asks the module
 * again.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.chat.ChatMessageHandler;

public final class ChatModule_ProvideChatMessageHandlerFactory implements Factory<ChatMessageHandler> {
  private final ChatModule module;

  public ChatModule_ProvideChatMessageHandlerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatMessageHandler get() {
    return provideChatMessageHandler(module);
  }

  public static ChatModule_ProvideChatMessageHandlerFactory create(ChatModule module) {
    return new ChatModule_ProvideChatMessageHandlerFactory(module);
  }

  public static ChatMessageHandler provideChatMessageHandler(ChatModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatMessageHandler());
  }
}
