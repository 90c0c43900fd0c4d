/*
 * Builds the ChatConnectionManager from three resolved dependencies: a
 * ChatConnectionManagerFactory, a WebSocketFactory and a UserEmoteSetsRepository. These are passed
 * to a static provide method on SharedChatModule.Companion. No module instance is held, so the
 * factory needs only its three Providers. Each get() resolves all three before delegating and
 * rejects a null result.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.chat.library.ChatConnectionManager;
import tv.twitch.chat.library.ChatConnectionManagerFactory;
import tv.twitch.chat.library.UserEmoteSetsRepository;
import tv.twitch.chat.library.websocket.WebSocketFactory;

public final class SharedChatModule_Companion_ProvideChatConnectionManagerFactory implements Factory<ChatConnectionManager> {
  /**
   * The three Providers stay unresolved until get(), so building this factory does not construct
   * any of them.
   */
  private final Provider<ChatConnectionManagerFactory> factoryProvider;

  private final Provider<WebSocketFactory> webSocketFactoryProvider;

  private final Provider<UserEmoteSetsRepository> userEmoteSetsRepositoryProvider;

  public SharedChatModule_Companion_ProvideChatConnectionManagerFactory(
      Provider<ChatConnectionManagerFactory> factoryProvider,
      Provider<WebSocketFactory> webSocketFactoryProvider,
      Provider<UserEmoteSetsRepository> userEmoteSetsRepositoryProvider) {
    this.factoryProvider = factoryProvider;
    this.webSocketFactoryProvider = webSocketFactoryProvider;
    this.userEmoteSetsRepositoryProvider = userEmoteSetsRepositoryProvider;
  }

  @Override
  public ChatConnectionManager get() {
    // Java evaluates arguments left to right, so the ChatConnectionManagerFactory is obtained
    // first, then the WebSocketFactory, then the repository. If one resolution throws, the later
    // ones are not built.
    return provideChatConnectionManager(factoryProvider.get(), webSocketFactoryProvider.get(), userEmoteSetsRepositoryProvider.get());
  }

  public static SharedChatModule_Companion_ProvideChatConnectionManagerFactory create(
      Provider<ChatConnectionManagerFactory> factoryProvider,
      Provider<WebSocketFactory> webSocketFactoryProvider,
      Provider<UserEmoteSetsRepository> userEmoteSetsRepositoryProvider) {
    return new SharedChatModule_Companion_ProvideChatConnectionManagerFactory(factoryProvider, webSocketFactoryProvider, userEmoteSetsRepositoryProvider);
  }

  public static ChatConnectionManager provideChatConnectionManager(
      ChatConnectionManagerFactory factory, WebSocketFactory webSocketFactory,
      UserEmoteSetsRepository userEmoteSetsRepository) {
    // A null from the companion method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SharedChatModule.Companion.provideChatConnectionManager(factory, webSocketFactory, userEmoteSetsRepository));
  }
}
