/*
 * Builds ChatMessageSpanFactory objects from eight javax.inject Providers. It resolves all of them
 * on each get call and forwards the results through newInstance to the ChatMessageSpanFactory
 * constructor. Three other factories in this package each hold a Provider of
 * ChatMessageSpanFactory: ChatMessageFactory_Factory, ChatMessageFactory_Factory_Factory and
 * SubNoticeChatMessageFactory_Factory. They see only the finished span factory. Only this class
 * depends on its constructor parameters, so changes there must be mirrored here.
 */
package tv.twitch.android.shared.chat.messagefactory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment;
import tv.twitch.android.routing.routers.WebViewDialogRouter;
import tv.twitch.android.shared.badges.ChatBadgeProvider;
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class ChatMessageSpanFactory_Factory implements Factory<ChatMessageSpanFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<CommunityDebugSharedPreferences> communityDebugPrefsProvider;

  private final Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider;

  private final Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider;

  private final Provider<ISpanHelper> spanHelperProvider;

  /**
   * Calling get on this Provider returns the ChatBadgeProvider object, not individual badges.
   */
  private final Provider<ChatBadgeProvider> badgeProvider;

  private final Provider<WebViewDialogRouter> webViewDialogRouterProvider;

  /**
   * Stores the providers without calling them. Building this factory resolves no Context, account
   * manager or preferences; that work waits until get.
   */
  public ChatMessageSpanFactory_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityDebugSharedPreferences> communityDebugPrefsProvider,
      Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider,
      Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider,
      Provider<ISpanHelper> spanHelperProvider, Provider<ChatBadgeProvider> badgeProvider,
      Provider<WebViewDialogRouter> webViewDialogRouterProvider) {
    this.contextProvider = contextProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.communityDebugPrefsProvider = communityDebugPrefsProvider;
    this.animatedEmotesUrlUtilProvider = animatedEmotesUrlUtilProvider;
    this.animatedEmotesExperimentProvider = animatedEmotesExperimentProvider;
    this.spanHelperProvider = spanHelperProvider;
    this.badgeProvider = badgeProvider;
    this.webViewDialogRouterProvider = webViewDialogRouterProvider;
  }

  @Override
  public ChatMessageSpanFactory get() {
    // Each call resolves all eight providers in field order and constructs a new
    // ChatMessageSpanFactory. A provider that throws aborts the call before construction.
    return newInstance(contextProvider.get(), twitchAccountManagerProvider.get(), communityDebugPrefsProvider.get(), animatedEmotesUrlUtilProvider.get(), animatedEmotesExperimentProvider.get(), spanHelperProvider.get(), badgeProvider.get(), webViewDialogRouterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order and no checks.
   */
  public static ChatMessageSpanFactory_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityDebugSharedPreferences> communityDebugPrefsProvider,
      Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider,
      Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider,
      Provider<ISpanHelper> spanHelperProvider, Provider<ChatBadgeProvider> badgeProvider,
      Provider<WebViewDialogRouter> webViewDialogRouterProvider) {
    return new ChatMessageSpanFactory_Factory(contextProvider, twitchAccountManagerProvider, communityDebugPrefsProvider, animatedEmotesUrlUtilProvider, animatedEmotesExperimentProvider, spanHelperProvider, badgeProvider, webViewDialogRouterProvider);
  }

  /**
   * For callers holding ready values: forwards them positionally, nulls included, to the
   * ChatMessageSpanFactory constructor.
   */
  public static ChatMessageSpanFactory newInstance(Context context,
      TwitchAccountManager twitchAccountManager,
      CommunityDebugSharedPreferences communityDebugPrefs,
      AnimatedEmotesUrlUtil animatedEmotesUrlUtil,
      AnimatedEmotesExperiment animatedEmotesExperiment, ISpanHelper spanHelper,
      ChatBadgeProvider badgeProvider, WebViewDialogRouter webViewDialogRouter) {
    return new ChatMessageSpanFactory(context, twitchAccountManager, communityDebugPrefs, animatedEmotesUrlUtil, animatedEmotesExperiment, spanHelper, badgeProvider, webViewDialogRouter);
  }
}
