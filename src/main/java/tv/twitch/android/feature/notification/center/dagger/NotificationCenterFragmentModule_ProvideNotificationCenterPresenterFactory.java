/*
 * Supplies the NotificationCenterPresenter binding by delegating to the presenter provide method
 * of NotificationCenterFragmentModule. Sixteen dependencies arrive as providers, from the hosting
 * FragmentActivity to the routers, trackers and API objects. They stay unresolved in fields until
 * get is called. get then resolves every provider and forwards the values, with the module, to the
 * static provide method, which calls the module and rejects a null result. All seventeen arguments
 * are passed by position, so the constructor, create, get and the static method must list them in
 * the same order.
 */
package tv.twitch.android.feature.notification.center.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.notification.center.analytics.NotificationCenterTracker;
import tv.twitch.android.feature.notification.center.network.NotificationFetcher;
import tv.twitch.android.feature.notification.center.view.NotificationCenterPresenter;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.DashboardRouter;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.routing.routers.DiscoveryRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi;
import tv.twitch.android.shared.onboarding.OnboardingManager;
import tv.twitch.android.shared.ui.elements.popup.TwitchMenuPopup;
import tv.twitch.android.util.ToastUtil;

public final class NotificationCenterFragmentModule_ProvideNotificationCenterPresenterFactory implements Factory<NotificationCenterPresenter> {
  /**
   * The module whose provide method builds the presenter. It is held directly rather than through
   * a provider, so the same module object is used on every get.
   */
  private final NotificationCenterFragmentModule module;

  /**
   * Resolved on each get, so a presenter is built around whatever activity the provider returns at
   * that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  /**
   * The fetcher and the API further down are separate dependencies. Both are handed to the module
   * untouched, and this factory does not combine them.
   */
  private final Provider<NotificationFetcher> notificationFetcherProvider;

  private final Provider<NotificationCenterTracker> trackerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<TwitchMenuPopup> twitchMenuPopupProvider;

  private final Provider<NotificationCenterApi> notificationCenterApiProvider;

  /**
   * The router providers from here to the category router keep the same relative order as the
   * module method's parameters. The calls in get and in the static method depend on that order.
   */
  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<DiscoveryRouter> discoveryRouterProvider;

  private final Provider<DashboardRouter> dashboardRouterProvider;

  private final Provider<CategoryRouter> categoryRouterProvider;

  /**
   * Placed after the routers and before the browser router. It must stay in that slot in every
   * parameter list of this class.
   */
  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  public NotificationCenterFragmentModule_ProvideNotificationCenterPresenterFactory(
      NotificationCenterFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<NotificationFetcher> notificationFetcherProvider,
      Provider<NotificationCenterTracker> trackerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<TwitchMenuPopup> twitchMenuPopupProvider,
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<BrowserRouter> browserRouterProvider) {
    // Only stores references and calls no provider, so building the factory does not require any
    // dependency to be ready yet.
    this.module = module;
    this.activityProvider = activityProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.notificationFetcherProvider = notificationFetcherProvider;
    this.trackerProvider = trackerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.twitchMenuPopupProvider = twitchMenuPopupProvider;
    this.notificationCenterApiProvider = notificationCenterApiProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.discoveryRouterProvider = discoveryRouterProvider;
    this.dashboardRouterProvider = dashboardRouterProvider;
    this.categoryRouterProvider = categoryRouterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.browserRouterProvider = browserRouterProvider;
  }

  @Override
  public NotificationCenterPresenter get() {
    // Resolves the sixteen providers left to right in parameter order, so any side effects of
    // resolving them happen in that order. The factory caches nothing, so whether presenters are
    // shared depends only on the module and on how this binding is scoped.
    return provideNotificationCenterPresenter(module, activityProvider.get(), onboardingManagerProvider.get(), notificationFetcherProvider.get(), trackerProvider.get(), toastUtilProvider.get(), twitchMenuPopupProvider.get(), notificationCenterApiProvider.get(), dialogRouterProvider.get(), profileRouterProvider.get(), settingsRouterProvider.get(), theatreRouterProvider.get(), discoveryRouterProvider.get(), dashboardRouterProvider.get(), categoryRouterProvider.get(), accountManagerProvider.get(), browserRouterProvider.get());
  }

  public static NotificationCenterFragmentModule_ProvideNotificationCenterPresenterFactory create(
      NotificationCenterFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<NotificationFetcher> notificationFetcherProvider,
      Provider<NotificationCenterTracker> trackerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<TwitchMenuPopup> twitchMenuPopupProvider,
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<DialogRouter> dialogRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<BrowserRouter> browserRouterProvider) {
    // Static counterpart of the constructor, taking the module and all sixteen providers in the
    // same order.
    return new NotificationCenterFragmentModule_ProvideNotificationCenterPresenterFactory(module, activityProvider, onboardingManagerProvider, notificationFetcherProvider, trackerProvider, toastUtilProvider, twitchMenuPopupProvider, notificationCenterApiProvider, dialogRouterProvider, profileRouterProvider, settingsRouterProvider, theatreRouterProvider, discoveryRouterProvider, dashboardRouterProvider, categoryRouterProvider, accountManagerProvider, browserRouterProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved dependencies. Beyond
   * the null check around the module call, it adds no logic.
   */
  public static NotificationCenterPresenter provideNotificationCenterPresenter(
      NotificationCenterFragmentModule instance, FragmentActivity activity,
      OnboardingManager onboardingManager, NotificationFetcher notificationFetcher,
      NotificationCenterTracker tracker, ToastUtil toastUtil, TwitchMenuPopup twitchMenuPopup,
      NotificationCenterApi notificationCenterApi, DialogRouter dialogRouter,
      ProfileRouter profileRouter, SettingsRouter settingsRouter, TheatreRouter theatreRouter,
      DiscoveryRouter discoveryRouter, DashboardRouter dashboardRouter,
      CategoryRouter categoryRouter, TwitchAccountManager accountManager,
      BrowserRouter browserRouter) {
    // checkNotNullFromProvides throws when the module method returns null, so a null presenter is
    // stopped here instead of being injected into a fragment and failing later on first use.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCenterPresenter(activity, onboardingManager, notificationFetcher, tracker, toastUtil, twitchMenuPopup, notificationCenterApi, dialogRouter, profileRouter, settingsRouter, theatreRouter, discoveryRouter, dashboardRouter, categoryRouter, accountManager, browserRouter));
  }
}
