/*
 * Creates a new PersistentBannerPresenter each time get() is called, from twelve stored
 * javax.inject Providers. The constructor and the static create method only keep the providers.
 * get() resolves all twelve left to right in field order and hands the results to newInstance,
 * which calls the presenter's constructor with them in the same order. If any provider throws, the
 * later ones are not asked and no presenter is built.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject;
import tv.twitch.android.shared.privacy.PrivacyConsentHolder;
import tv.twitch.android.shared.privacy.ServerSideConsentProvider;
import tv.twitch.android.shared.privacy.ServerSideConsentTracker;

/**
 * Declared final and holding only final fields, so each factory stays tied to the twelve providers
 * it was given while get() runs any number of times.
 */
public final class PersistentBannerPresenter_Factory implements Factory<PersistentBannerPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Despite the field name, this holds a javax Provider whose type argument is
   * ServerSideConsentProvider. Its get() yields the ServerSideConsentProvider passed second to the
   * presenter.
   */
  private final Provider<ServerSideConsentProvider> serverSideConsentProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  /**
   * Also a javax Provider of a type whose name ends in Provider. get() unwraps it to a
   * LoggedInUserInfoProvider, the fifth presenter argument.
   */
  private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;

  private final Provider<EmailRouter> emailRouterProvider;

  private final Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider;

  private final Provider<PrivacyConsentHolder> privacyConsentHolderProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<PlayerVisibilitySubject> playerVisibilitySubjectProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  /**
   * PersistentBannerViewDelegateFactory has no import, so it lives in this package.
   * PersistentBannerViewDelegateFactory_Factory is a dagger Factory and therefore a Provider of
   * exactly this type, so it fits this field.
   */
  private final Provider<PersistentBannerViewDelegateFactory> viewDelegateFactoryProvider;

  /**
   * Stores the providers without calling any of them, and a null one is kept as is until get()
   * dereferences it. The twelve parameter types are distinct, so swapped arguments fail to
   * compile.
   */
  public PersistentBannerPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ServerSideConsentProvider> serverSideConsentProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<EmailRouter> emailRouterProvider,
      Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider,
      Provider<PrivacyConsentHolder> privacyConsentHolderProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<PlayerVisibilitySubject> playerVisibilitySubjectProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<PersistentBannerViewDelegateFactory> viewDelegateFactoryProvider) {
    this.activityProvider = activityProvider;
    this.serverSideConsentProvider = serverSideConsentProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.loggedInUserInfoProvider = loggedInUserInfoProvider;
    this.emailRouterProvider = emailRouterProvider;
    this.serverSideConsentTrackerProvider = serverSideConsentTrackerProvider;
    this.privacyConsentHolderProvider = privacyConsentHolderProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.playerVisibilitySubjectProvider = playerVisibilitySubjectProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
  }

  /**
   * Every call builds a new presenter through newInstance. Nothing is cached, and each provider is
   * asked again.
   */
  @Override
  public PersistentBannerPresenter get() {
    return newInstance(activityProvider.get(), serverSideConsentProvider.get(), accountManagerProvider.get(), settingsRouterProvider.get(), loggedInUserInfoProvider.get(), emailRouterProvider.get(), serverSideConsentTrackerProvider.get(), privacyConsentHolderProvider.get(), landscapeChatHelperProvider.get(), playerVisibilitySubjectProvider.get(), webViewRouterProvider.get(), viewDelegateFactoryProvider.get());
  }

  /**
   * This does the same as the constructor: it forwards the twelve providers with no extra checks.
   */
  public static PersistentBannerPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ServerSideConsentProvider> serverSideConsentProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<EmailRouter> emailRouterProvider,
      Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider,
      Provider<PrivacyConsentHolder> privacyConsentHolderProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<PlayerVisibilitySubject> playerVisibilitySubjectProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<PersistentBannerViewDelegateFactory> viewDelegateFactoryProvider) {
    return new PersistentBannerPresenter_Factory(activityProvider, serverSideConsentProvider, accountManagerProvider, settingsRouterProvider, loggedInUserInfoProvider, emailRouterProvider, serverSideConsentTrackerProvider, privacyConsentHolderProvider, landscapeChatHelperProvider, playerVisibilitySubjectProvider, webViewRouterProvider, viewDelegateFactoryProvider);
  }

  /**
   * Builds a presenter from objects already resolved, with no null checks, and is the only
   * constructor call in this class.
   */
  public static PersistentBannerPresenter newInstance(FragmentActivity activity,
      ServerSideConsentProvider serverSideConsentProvider, TwitchAccountManager accountManager,
      SettingsRouter settingsRouter, LoggedInUserInfoProvider loggedInUserInfoProvider,
      EmailRouter emailRouter, ServerSideConsentTracker serverSideConsentTracker,
      PrivacyConsentHolder privacyConsentHolder, LandscapeChatHelper landscapeChatHelper,
      PlayerVisibilitySubject playerVisibilitySubject, WebViewRouter webViewRouter,
      PersistentBannerViewDelegateFactory viewDelegateFactory) {
    return new PersistentBannerPresenter(activity, serverSideConsentProvider, accountManager, settingsRouter, loggedInUserInfoProvider, emailRouter, serverSideConsentTracker, privacyConsentHolder, landscapeChatHelper, playerVisibilitySubject, webViewRouter, viewDelegateFactory);
  }
}
