/*
 * Supplies CommunityPointsOnboardingPresenter objects through Dagger's Factory interface, holding
 * seven Providers and resolving them only when a presenter is requested. The constructor or create
 * captures the providers, and get() asks each one for a value and forwards the seven results
 * through newInstance to the presenter constructor. Because the presenter receives a
 * FragmentActivity, each presenter is tied to whatever activity activityProvider returns at the
 * moment get() runs. Every get() call returns a new presenter, and whether the dependencies are
 * shared depends on the provider bindings.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsOnboardingViewDelegateFactory;

public final class CommunityPointsOnboardingPresenter_Factory implements Factory<CommunityPointsOnboardingPresenter> {
  /**
   * Resolved on every get() call, so a presenter built later receives whatever activity the
   * provider supplies at that time.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  private final Provider<CommunityPointsOnboardingViewDelegateFactory> communityPointsOnboardingViewDelegateFactoryProvider;

  /**
   * Holds a Provider whose value is an IChatPropertiesProvider; get() unwraps it once, so the
   * presenter receives the chat-properties object itself and not the Provider.
   */
  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public CommunityPointsOnboardingPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<CommunityPointsOnboardingViewDelegateFactory> communityPointsOnboardingViewDelegateFactoryProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.activityProvider = activityProvider;
    this.communityOnboardingStateObserverProvider = communityOnboardingStateObserverProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.communityPointsOnboardingViewDelegateFactoryProvider = communityPointsOnboardingViewDelegateFactoryProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.communityPointsDataProvider = communityPointsDataProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  /**
   * Resolves the seven providers left to right, from activityProvider to
   * twitchAccountManagerProvider; if one throws, the later ones are not called and no presenter is
   * built.
   */
  @Override
  public CommunityPointsOnboardingPresenter get() {
    return newInstance(activityProvider.get(), communityOnboardingStateObserverProvider.get(), webViewRouterProvider.get(), communityPointsOnboardingViewDelegateFactoryProvider.get(), chatPropertiesProvider.get(), communityPointsDataProvider.get(), twitchAccountManagerProvider.get());
  }

  /**
   * Static counterpart to the constructor that only stores the seven providers, so no dependency
   * is obtained until get() runs.
   */
  public static CommunityPointsOnboardingPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<CommunityPointsOnboardingViewDelegateFactory> communityPointsOnboardingViewDelegateFactoryProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new CommunityPointsOnboardingPresenter_Factory(activityProvider, communityOnboardingStateObserverProvider, webViewRouterProvider, communityPointsOnboardingViewDelegateFactoryProvider, chatPropertiesProvider, communityPointsDataProvider, twitchAccountManagerProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved; get() delegates here,
   * so both paths construct the presenter the same way.
   */
  public static CommunityPointsOnboardingPresenter newInstance(FragmentActivity activity,
      CommunityOnboardingStateObserver communityOnboardingStateObserver,
      WebViewRouter webViewRouter,
      CommunityPointsOnboardingViewDelegateFactory communityPointsOnboardingViewDelegateFactory,
      IChatPropertiesProvider chatPropertiesProvider,
      CommunityPointsDataProvider communityPointsDataProvider,
      TwitchAccountManager twitchAccountManager) {
    return new CommunityPointsOnboardingPresenter(activity, communityOnboardingStateObserver, webViewRouter, communityPointsOnboardingViewDelegateFactory, chatPropertiesProvider, communityPointsDataProvider, twitchAccountManager);
  }
}
