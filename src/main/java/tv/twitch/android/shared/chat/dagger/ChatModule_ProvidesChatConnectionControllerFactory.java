/*
 * Binds the IChatConnectionController interface by resolving the concrete ChatConnectionController
 * from its provider and passing it through ChatModule.providesChatConnectionController. Code that
 * injects the interface gets whatever that module method returns, after a null check. get repeats
 * the lookup on each call and keeps nothing.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatConnectionController;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;

public final class ChatModule_ProvidesChatConnectionControllerFactory implements Factory<IChatConnectionController> {
  private final ChatModule module;

  /**
   * Yields the concrete controller; it is resolved before the module method runs, so its
   * dependencies must be available whenever the interface is requested.
   */
  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  public ChatModule_ProvidesChatConnectionControllerFactory(ChatModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    this.module = module;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
  }

  @Override
  public IChatConnectionController get() {
    return providesChatConnectionController(module, chatConnectionControllerProvider.get());
  }

  public static ChatModule_ProvidesChatConnectionControllerFactory create(ChatModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    return new ChatModule_ProvidesChatConnectionControllerFactory(module, chatConnectionControllerProvider);
  }

  public static IChatConnectionController providesChatConnectionController(ChatModule instance,
      ChatConnectionController chatConnectionController) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatConnectionController(chatConnectionController));
  }
}
