/*
 * Builds a new NavigationController on demand from javax.inject Providers. The constructor or the
 * static create method only stores the providers in final fields. get() asks each provider for an
 * instance and passes the results to the static newInstance, which calls the NavigationController
 * constructor with the same arguments in the same order. Dagger's Factory extends Provider, so
 * this factory can be handed to any code that expects a Provider<NavigationController>. Nothing
 * changes between calls except what the stored providers return, so one factory can serve any
 * number of get() calls.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastProvider;
import tv.twitch.android.core.crashreporter.FabricUtil;
import tv.twitch.android.core.fragments.LoadHomeFragmentDelayProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter;
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.routing.routers.BroadcastRouter;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.ClipfinityRouter;
import tv.twitch.android.routing.routers.CollectionsRouter;
import tv.twitch.android.routing.routers.DashboardRouter;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.routing.routers.DiscoveryRouter;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.EsportsRouter;
import tv.twitch.android.routing.routers.FollowedRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.InspectionRouter;
import tv.twitch.android.routing.routers.InventoryRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.NotificationCenterRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SearchRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.login.components.LoggedOutExperiment;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;
import tv.twitch.android.shared.onboarding.OnboardingManager;
import tv.twitch.android.shared.preferences.AccountReactivationSharedPreferences;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.stream.preloader.StreamPreloader;

/**
 * Builds a NavigationController from 38 dependencies. It holds only Providers, so nothing is
 * resolved when the factory is built. Every dependency is looked up again each time get() runs.
 */
public final class NavigationController_Factory implements Factory<NavigationController> {
  /**
   * Five lists share one order: the fields, the constructor parameters, the create parameters, the
   * get() arguments and the newInstance parameters. Keeping them aligned lets a dependency be
   * added or removed by editing the same position in each. Each get() asks this provider for the
   * activity again, so the provider, not this class, decides whether the same activity comes back.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * The account manager is resolved anew on each get(), right after the activity, and the factory
   * keeps no copy of what any provider returned.
   */
  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<FabricUtil> fabricUtilProvider;

  private final Provider<BroadcastRouter> broadcastRouterProvider;

  private final Provider<CategoryRouter> categoryRouterProvider;

  private final Provider<CreatorModeRouter> creatorModeRouterProvider;

  private final Provider<DashboardRouter> dashboardRouterProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<InspectionRouter> inspectionRouterProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<WhisperRouter> whisperRouterProvider;

  /**
   * DeeplinkNavTagParser has no import, so it resolves to a class in this same package. Moving
   * that class to another package means adding an import here.
   */
  private final Provider<DeeplinkNavTagParser> deeplinkNavTagParserProvider;

  private final Provider<SearchRouter> searchRouterProvider;

  private final Provider<FollowedRouter> followedRouterProvider;

  private final Provider<DiscoveryRouter> discoveryRouterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<BrowseRouter> browseRouterProvider;

  private final Provider<InventoryRouter> inventoryRouterProvider;

  private final Provider<NotificationCenterRouter> notificationCenterRouterProvider;

  /**
   * Like every other field, this provider is asked once for each controller built, 25th in order,
   * and its result is not kept.
   */
  private final Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider;

  private final Provider<LoggedOutExperiment> loggedOutExperimentProvider;

  /**
   * The field name has no extra suffix, but it holds a javax Provider whose type argument is
   * BroadcastProvider. So broadcastProvider.get() in get() returns the BroadcastProvider instance
   * itself, not another Provider.
   */
  private final Provider<BroadcastProvider> broadcastProvider;

  private final Provider<EsportsRouter> esportsRouterProvider;

  private final Provider<ClipfinityRouter> clipfinityRouterProvider;

  /**
   * This is held apart from clipfinityRouterProvider, so the router and the experiment are two
   * separate lookups in each get(), router first.
   */
  private final Provider<ClipfinityExperiment> clipfinityExperimentProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<StreamPreloader> streamPreloaderProvider;

  private final Provider<EmailRouter> emailRouterProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  /**
   * Like broadcastProvider, this is a javax Provider whose type argument is itself named with a
   * Provider suffix. Its get() yields a LoadHomeFragmentDelayProvider, which is passed to the
   * controller as the 36th argument.
   */
  private final Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider;

  private final Provider<IPushNotificationTracker> pushNotificationTrackerProvider;

  private final Provider<CollectionsRouter> collectionsRouterProvider;

  /**
   * Only assigns fields and never calls get(), so building the factory cannot fail because a
   * dependency is unavailable. A null provider is accepted and stored. It shows up later as a
   * NullPointerException when get() dereferences it, and by then the providers before it in the
   * list have already been asked. All 38 parameter types are distinct, so passing two providers in
   * swapped positions is a compile error rather than a miswired controller.
   */
  public NavigationController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<FabricUtil> fabricUtilProvider, Provider<BroadcastRouter> broadcastRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<CreatorModeRouter> creatorModeRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider, Provider<DialogRouter> dialogRouterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<InspectionRouter> inspectionRouterProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<ProfileRouter> profileRouterProvider, Provider<SettingsRouter> settingsRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<WhisperRouter> whisperRouterProvider,
      Provider<DeeplinkNavTagParser> deeplinkNavTagParserProvider,
      Provider<SearchRouter> searchRouterProvider, Provider<FollowedRouter> followedRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<InventoryRouter> inventoryRouterProvider,
      Provider<NotificationCenterRouter> notificationCenterRouterProvider,
      Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider,
      Provider<LoggedOutExperiment> loggedOutExperimentProvider,
      Provider<BroadcastProvider> broadcastProvider, Provider<EsportsRouter> esportsRouterProvider,
      Provider<ClipfinityRouter> clipfinityRouterProvider,
      Provider<ClipfinityExperiment> clipfinityExperimentProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<StreamPreloader> streamPreloaderProvider, Provider<EmailRouter> emailRouterProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider,
      Provider<IPushNotificationTracker> pushNotificationTrackerProvider,
      Provider<CollectionsRouter> collectionsRouterProvider) {
    // Each parameter goes into the field of the same name. The assignments have no side effects,
    // so their order does not change behaviour.
    this.activityProvider = activityProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.fabricUtilProvider = fabricUtilProvider;
    this.broadcastRouterProvider = broadcastRouterProvider;
    this.categoryRouterProvider = categoryRouterProvider;
    this.creatorModeRouterProvider = creatorModeRouterProvider;
    this.dashboardRouterProvider = dashboardRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.inspectionRouterProvider = inspectionRouterProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.whisperRouterProvider = whisperRouterProvider;
    this.deeplinkNavTagParserProvider = deeplinkNavTagParserProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.followedRouterProvider = followedRouterProvider;
    this.discoveryRouterProvider = discoveryRouterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.browseRouterProvider = browseRouterProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.notificationCenterRouterProvider = notificationCenterRouterProvider;
    this.accountReactivationSharedPreferencesProvider = accountReactivationSharedPreferencesProvider;
    this.loggedOutExperimentProvider = loggedOutExperimentProvider;
    this.broadcastProvider = broadcastProvider;
    this.esportsRouterProvider = esportsRouterProvider;
    this.clipfinityRouterProvider = clipfinityRouterProvider;
    this.clipfinityExperimentProvider = clipfinityExperimentProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.streamPreloaderProvider = streamPreloaderProvider;
    this.emailRouterProvider = emailRouterProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.loadHomeFragmentDelayProvider = loadHomeFragmentDelayProvider;
    this.pushNotificationTrackerProvider = pushNotificationTrackerProvider;
    // After this last assignment every field is set, and because all are final a factory never
    // switches to different providers. Nothing is validated along the way.
    this.collectionsRouterProvider = collectionsRouterProvider;
  }

  /**
   * Each call ends in the new expression inside newInstance, so two calls always return two
   * distinct NavigationController objects, even when every provider hands back the same instances.
   * Keeping a single controller has to be arranged outside this class. An exception from the
   * controller's own constructor leaves get() only after all 38 providers have been asked.
   */
  @Override
  public NavigationController get() {
    // Java evaluates arguments left to right. The providers are therefore resolved in declaration
    // order, from the activity first to the collections router last. If one of them throws,
    // the later ones are never asked and no controller is built. Any side effects of resolving a
    // dependency happen in that order.
    return newInstance(activityProvider.get(), accountManagerProvider.get(), fabricUtilProvider.get(), broadcastRouterProvider.get(), categoryRouterProvider.get(), creatorModeRouterProvider.get(), dashboardRouterProvider.get(), dialogRouterProvider.get(), fragmentRouterProvider.get(), inspectionRouterProvider.get(), loginRouterProvider.get(), profileRouterProvider.get(), settingsRouterProvider.get(), theatreRouterProvider.get(), whisperRouterProvider.get(), deeplinkNavTagParserProvider.get(), searchRouterProvider.get(), followedRouterProvider.get(), discoveryRouterProvider.get(), analyticsTrackerProvider.get(), onboardingManagerProvider.get(), browseRouterProvider.get(), inventoryRouterProvider.get(), notificationCenterRouterProvider.get(), accountReactivationSharedPreferencesProvider.get(), loggedOutExperimentProvider.get(), broadcastProvider.get(), esportsRouterProvider.get(), clipfinityRouterProvider.get(), clipfinityExperimentProvider.get(), browserRouterProvider.get(), streamPreloaderProvider.get(), emailRouterProvider.get(), latencyTrackerProvider.get(), reportDialogRouterProvider.get(), loadHomeFragmentDelayProvider.get(), pushNotificationTrackerProvider.get(), collectionsRouterProvider.get());
  }

  /**
   * This is a static alternative to the constructor. It only forwards the 38 Providers and adds no
   * checks, caching or defaults.
   */
  public static NavigationController_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<FabricUtil> fabricUtilProvider, Provider<BroadcastRouter> broadcastRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<CreatorModeRouter> creatorModeRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider, Provider<DialogRouter> dialogRouterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<InspectionRouter> inspectionRouterProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<ProfileRouter> profileRouterProvider, Provider<SettingsRouter> settingsRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<WhisperRouter> whisperRouterProvider,
      Provider<DeeplinkNavTagParser> deeplinkNavTagParserProvider,
      Provider<SearchRouter> searchRouterProvider, Provider<FollowedRouter> followedRouterProvider,
      Provider<DiscoveryRouter> discoveryRouterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<InventoryRouter> inventoryRouterProvider,
      Provider<NotificationCenterRouter> notificationCenterRouterProvider,
      Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider,
      Provider<LoggedOutExperiment> loggedOutExperimentProvider,
      Provider<BroadcastProvider> broadcastProvider, Provider<EsportsRouter> esportsRouterProvider,
      Provider<ClipfinityRouter> clipfinityRouterProvider,
      Provider<ClipfinityExperiment> clipfinityExperimentProvider,
      Provider<BrowserRouter> browserRouterProvider,
      Provider<StreamPreloader> streamPreloaderProvider, Provider<EmailRouter> emailRouterProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider,
      Provider<IPushNotificationTracker> pushNotificationTrackerProvider,
      Provider<CollectionsRouter> collectionsRouterProvider) {
    // Builds a fresh factory on each call. Two create calls with the same providers give two
    // factory objects that behave alike, since a factory holds nothing besides those providers.
    return new NavigationController_Factory(activityProvider, accountManagerProvider, fabricUtilProvider, broadcastRouterProvider, categoryRouterProvider, creatorModeRouterProvider, dashboardRouterProvider, dialogRouterProvider, fragmentRouterProvider, inspectionRouterProvider, loginRouterProvider, profileRouterProvider, settingsRouterProvider, theatreRouterProvider, whisperRouterProvider, deeplinkNavTagParserProvider, searchRouterProvider, followedRouterProvider, discoveryRouterProvider, analyticsTrackerProvider, onboardingManagerProvider, browseRouterProvider, inventoryRouterProvider, notificationCenterRouterProvider, accountReactivationSharedPreferencesProvider, loggedOutExperimentProvider, broadcastProvider, esportsRouterProvider, clipfinityRouterProvider, clipfinityExperimentProvider, browserRouterProvider, streamPreloaderProvider, emailRouterProvider, latencyTrackerProvider, reportDialogRouterProvider, loadHomeFragmentDelayProvider, pushNotificationTrackerProvider, collectionsRouterProvider);
  }

  /**
   * Builds a controller from objects already resolved and bypasses providers entirely. It is the
   * only place in this class that invokes the NavigationController constructor, and get() funnels
   * through it. A change to that constructor's parameters therefore means updating this signature
   * along with the fields, the constructor, create and the argument list in get().
   */
  public static NavigationController newInstance(FragmentActivity activity,
      TwitchAccountManager accountManager, FabricUtil fabricUtil, BroadcastRouter broadcastRouter,
      CategoryRouter categoryRouter, CreatorModeRouter creatorModeRouter,
      DashboardRouter dashboardRouter, DialogRouter dialogRouter, IFragmentRouter fragmentRouter,
      InspectionRouter inspectionRouter, LoginRouter loginRouter, ProfileRouter profileRouter,
      SettingsRouter settingsRouter, TheatreRouter theatreRouter, WhisperRouter whisperRouter,
      DeeplinkNavTagParser deeplinkNavTagParser, SearchRouter searchRouter,
      FollowedRouter followedRouter, DiscoveryRouter discoveryRouter,
      AnalyticsTracker analyticsTracker, OnboardingManager onboardingManager,
      BrowseRouter browseRouter, InventoryRouter inventoryRouter,
      NotificationCenterRouter notificationCenterRouter,
      AccountReactivationSharedPreferences accountReactivationSharedPreferences,
      LoggedOutExperiment loggedOutExperiment, BroadcastProvider broadcastProvider,
      EsportsRouter esportsRouter, ClipfinityRouter clipfinityRouter,
      ClipfinityExperiment clipfinityExperiment, BrowserRouter browserRouter,
      StreamPreloader streamPreloader, EmailRouter emailRouter, LatencyTracker latencyTracker,
      ReportDialogRouter reportDialogRouter,
      LoadHomeFragmentDelayProvider loadHomeFragmentDelayProvider,
      IPushNotificationTracker pushNotificationTracker, CollectionsRouter collectionsRouter) {
    // No null checks or defaults are applied here. Each argument, null or not, reaches the
    // NavigationController constructor unchanged and in the same position it has in this method's
    // parameter list.
    return new NavigationController(activity, accountManager, fabricUtil, broadcastRouter, categoryRouter, creatorModeRouter, dashboardRouter, dialogRouter, fragmentRouter, inspectionRouter, loginRouter, profileRouter, settingsRouter, theatreRouter, whisperRouter, deeplinkNavTagParser, searchRouter, followedRouter, discoveryRouter, analyticsTracker, onboardingManager, browseRouter, inventoryRouter, notificationCenterRouter, accountReactivationSharedPreferences, loggedOutExperiment, broadcastProvider, esportsRouter, clipfinityRouter, clipfinityExperiment, browserRouter, streamPreloader, emailRouter, latencyTracker, reportDialogRouter, loadHomeFragmentDelayProvider, pushNotificationTracker, collectionsRouter);
  }
}
