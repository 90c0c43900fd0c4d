/*
 * Builds LiveChatMessageHandler objects for dependency injection. It holds one javax.inject
 * Provider per constructor argument and resolves them only when an instance is requested. A caller
 * obtains this object through create or the constructor, keeps it, and calls get whenever a
 * handler is needed. get pulls one value from each of the seven providers and hands them to
 * newInstance, which passes them to the handler's constructor in the same positional order.
 */
package tv.twitch.android.shared.chat.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.social.IWhispersApi;
import tv.twitch.android.shared.api.pub.channel.VipApi;
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi;
import tv.twitch.android.shared.blocking.BlockedUsersManager;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.user.pub.ICoreUserApi;
import tv.twitch.chat.ChatMessageHandler;

public final class LiveChatMessageHandler_Factory implements Factory<LiveChatMessageHandler> {
  private final Provider<ChatConnectionController> chatControllerProvider;

  private final Provider<ChatMessageHandler> chatMessageHandlerProvider;

  private final Provider<ICoreUserApi> usersApiProvider;

  private final Provider<IWhispersApi> whispersApiProvider;

  private final Provider<ChatIdentityApi> chatIdentityApiProvider;

  private final Provider<BlockedUsersManager> blockedUsersManagerProvider;

  private final Provider<VipApi> vipApiProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get runs. A
   * null provider is not rejected here; it fails only when get reaches it.
   */
  public LiveChatMessageHandler_Factory(Provider<ChatConnectionController> chatControllerProvider,
      Provider<ChatMessageHandler> chatMessageHandlerProvider,
      Provider<ICoreUserApi> usersApiProvider, Provider<IWhispersApi> whispersApiProvider,
      Provider<ChatIdentityApi> chatIdentityApiProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider,
      Provider<VipApi> vipApiProvider) {
    this.chatControllerProvider = chatControllerProvider;
    this.chatMessageHandlerProvider = chatMessageHandlerProvider;
    this.usersApiProvider = usersApiProvider;
    this.whispersApiProvider = whispersApiProvider;
    this.chatIdentityApiProvider = chatIdentityApiProvider;
    this.blockedUsersManagerProvider = blockedUsersManagerProvider;
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public LiveChatMessageHandler get() {
    // Resolves the providers left to right in field order and constructs a new handler on every
    // call. Whether each dependency is fresh or shared is decided by the provider supplied. If any
    // provider's get throws, the later providers are never asked and no handler is built.
    return newInstance(chatControllerProvider.get(), chatMessageHandlerProvider.get(), usersApiProvider.get(), whispersApiProvider.get(), chatIdentityApiProvider.get(), blockedUsersManagerProvider.get(), vipApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no caching or
   * checks.
   */
  public static LiveChatMessageHandler_Factory create(
      Provider<ChatConnectionController> chatControllerProvider,
      Provider<ChatMessageHandler> chatMessageHandlerProvider,
      Provider<ICoreUserApi> usersApiProvider, Provider<IWhispersApi> whispersApiProvider,
      Provider<ChatIdentityApi> chatIdentityApiProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider,
      Provider<VipApi> vipApiProvider) {
    return new LiveChatMessageHandler_Factory(chatControllerProvider, chatMessageHandlerProvider, usersApiProvider, whispersApiProvider, chatIdentityApiProvider, blockedUsersManagerProvider, vipApiProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a handler directly, skipping the
   * providers. The arguments are forwarded unchanged and unchecked, so a null goes straight into
   * the LiveChatMessageHandler constructor.
   */
  public static LiveChatMessageHandler newInstance(ChatConnectionController chatController,
      ChatMessageHandler chatMessageHandler, ICoreUserApi usersApi, IWhispersApi whispersApi,
      ChatIdentityApi chatIdentityApi, BlockedUsersManager blockedUsersManager, VipApi vipApi) {
    return new LiveChatMessageHandler(chatController, chatMessageHandler, usersApi, whispersApi, chatIdentityApi, blockedUsersManager, vipApi);
  }
}
