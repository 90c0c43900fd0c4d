/*
 * Supplies RaidCommandInterceptor instances to Dagger from six providers. Unlike the sibling
 * command factories, it asks for a plain Context rather than a FragmentActivity, so any Context
 * binding in the graph satisfies it. The providers are resolved only in get, which forwards the
 * values to newInstance. Each call builds a new interceptor.
 */
package tv.twitch.android.shared.chat.command;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IRaidsApi;
import tv.twitch.android.shared.chat.LiveChatSource;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.util.ChatUtil;
import tv.twitch.android.shared.user.pub.ICoreUserApi;

public final class RaidCommandInterceptor_Factory implements Factory<RaidCommandInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<ICoreUserApi> coreUserApiProvider;

  private final Provider<IRaidsApi> raidsApiProvider;

  private final Provider<LiveChatSource> liveChatSourceProvider;

  private final Provider<ChatUtil> chatUtilProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  public RaidCommandInterceptor_Factory(Provider<Context> contextProvider,
      Provider<ICoreUserApi> coreUserApiProvider, Provider<IRaidsApi> raidsApiProvider,
      Provider<LiveChatSource> liveChatSourceProvider, Provider<ChatUtil> chatUtilProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreUserApiProvider = coreUserApiProvider;
    this.raidsApiProvider = raidsApiProvider;
    this.liveChatSourceProvider = liveChatSourceProvider;
    this.chatUtilProvider = chatUtilProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
  }

  @Override
  public RaidCommandInterceptor get() {
    // Resolves the context first and the chat connection controller last, one call per provider.
    // Nothing is cached, so the interceptor reflects whatever each provider returns at that
    // moment.
    return newInstance(contextProvider.get(), coreUserApiProvider.get(), raidsApiProvider.get(), liveChatSourceProvider.get(), chatUtilProvider.get(), chatConnectionControllerProvider.get());
  }

  public static RaidCommandInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<ICoreUserApi> coreUserApiProvider, Provider<IRaidsApi> raidsApiProvider,
      Provider<LiveChatSource> liveChatSourceProvider, Provider<ChatUtil> chatUtilProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider) {
    return new RaidCommandInterceptor_Factory(contextProvider, coreUserApiProvider, raidsApiProvider, liveChatSourceProvider, chatUtilProvider, chatConnectionControllerProvider);
  }

  /**
   * The final parameter, chatController, is the value obtained from
   * chatConnectionControllerProvider. Arguments reach the RaidCommandInterceptor constructor
   * unchanged and in this order.
   */
  public static RaidCommandInterceptor newInstance(Context context, ICoreUserApi coreUserApi,
      IRaidsApi raidsApi, LiveChatSource liveChatSource, ChatUtil chatUtil,
      ChatConnectionController chatController) {
    return new RaidCommandInterceptor(context, coreUserApi, raidsApi, liveChatSource, chatUtil, chatController);
  }
}
