/*
 * Builds a ToolbarPresenter from thirty-seven dependencies, each reached through its own
 * javax.inject Provider held by this Dagger Factory. The constructor or create only stores the
 * providers. Each get() call pulls one value from every provider in a fixed order and hands them
 * to newInstance, which passes them in the same positions to the ToolbarPresenter constructor. The
 * providers are the only state the factory keeps; it never caches a presenter. Whether two
 * presenters share a dependency therefore depends only on what each provider returns. newInstance
 * can also be called directly with already-resolved values, bypassing the providers.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastProvider;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.feature.notification.center.NotificationCenterPoller;
import tv.twitch.android.feature.viewer.main.debug.DebugController;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;
import tv.twitch.android.provider.social.IChatThreadManager;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.routing.routers.CatalogRouter;
import tv.twitch.android.routing.routers.DashboardRouter;
import tv.twitch.android.routing.routers.DebugRouter;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.INavigationController;
import tv.twitch.android.routing.routers.InspectionRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.NotificationCenterRouter;
import tv.twitch.android.routing.routers.OnboardingRouter;
import tv.twitch.android.routing.routers.SettingsMenuRouter;
import tv.twitch.android.routing.routers.ShareBugReportRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.sdk.SDKServicesController;
import tv.twitch.android.shared.analytics.ResourceAllocatorTracker;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.broadcast.ivs.sdk.BroadcastIvsCrashGenerator;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.experiments.helpers.ParseAdPlayerEventExperimentImpl;
import tv.twitch.android.shared.player.AutoQualityPreferences;
import tv.twitch.android.shared.player.HlsMetadataTracker;
import tv.twitch.android.shared.player.core.CorePlayerLibrary;
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser;

/**
 * Holds one Provider per ToolbarPresenter constructor parameter, declared in the same order as
 * that constructor, and nothing else. Each get() builds a new presenter rather than returning a
 * stored one.
 */
public final class ToolbarPresenter_Factory implements Factory<ToolbarPresenter> {
  /**
   * The activity is read from this provider when get() runs, not when the factory is built, so the
   * provider only has to be able to supply an activity by the time a presenter is requested.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<INavigationController> navigationControllerProvider;

  private final Provider<ToolbarTracker> trackerProvider;

  private final Provider<NotificationCenterPoller> notificationCenterPollerProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<IChatThreadManager> chatThreadManagerProvider;

  private final Provider<DashboardRouter> dashboardRouterProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<ShareBugReportRouter> shareBugReportRouterProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<InspectionRouter> inspectionRouterProvider;

  private final Provider<WhisperRouter> whisperRouterProvider;

  private final Provider<OnboardingRouter> onboardingRouterProvider;

  private final Provider<EmailRouter> emailRouterProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<CatalogRouter> catalogRouterProvider;

  private final Provider<NotificationCenterRouter> notificationCenterRouterProvider;

  private final Provider<DebugController> debugControllerProvider;

  /**
   * Despite the field name, this is a Provider of BroadcastProvider; get() calls it once per
   * presenter to obtain the BroadcastProvider instance that is passed on.
   */
  private final Provider<BroadcastProvider> broadcastProvider;

  private final Provider<SettingsMenuRouter> settingsMenuRouterProvider;

  /**
   * Boxed Boolean provider feeding the primitive boolean parameter of newInstance. The value is
   * unboxed inside get(), so a provider that returns null throws a NullPointerException there
   * rather than being treated as false.
   */
  private final Provider<Boolean> isMobileGameBroadcastingEnabledProvider;

  private final Provider<DebugRouter> debugRouterProvider;

  private final Provider<SDKServicesController> sdkServicesControllerProvider;

  private final Provider<CorePlayerLibrary> corePlayerLibraryProvider;

  /**
   * The provider and the newInstance parameter both name the concrete
   * ParseAdPlayerEventExperimentImpl type, so another implementation of that experiment cannot be
   * supplied here without changing both signatures.
   */
  private final Provider<ParseAdPlayerEventExperimentImpl> parseAdPlayerEventExperimentProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  private final Provider<HlsMetadataTracker> hlsMetadataTrackerProvider;

  /**
   * Supplies the ToolbarUserProfileIconPresenter, whose own Factory in this package assembles it
   * from a badge presenter and a user profile icon presenter.
   */
  private final Provider<ToolbarUserProfileIconPresenter> userIconProfilePresenterProvider;

  private final Provider<PlayerMetadataParser> playerMetadataParserProvider;

  private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;

  private final Provider<AutoQualityPreferences> autoQualityPreferencesProvider;

  private final Provider<BroadcastIvsCrashGenerator> broadcastIvsCrashGeneratorProvider;

  private final Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider;

  private final Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider;

  /**
   * Stores all thirty-seven providers without calling any of them and without null checks. A null
   * provider is only noticed later, as a NullPointerException when get() dereferences it. The
   * parameter order mirrors the fields, create, get and newInstance, and these lists have to stay
   * in step whenever a dependency is added or removed.
   */
  public ToolbarPresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<INavigationController> navigationControllerProvider,
      Provider<ToolbarTracker> trackerProvider,
      Provider<NotificationCenterPoller> notificationCenterPollerProvider,
      Provider<IChannelApi> channelApiProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<IChatThreadManager> chatThreadManagerProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<ShareBugReportRouter> shareBugReportRouterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<InspectionRouter> inspectionRouterProvider,
      Provider<WhisperRouter> whisperRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<EmailRouter> emailRouterProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CatalogRouter> catalogRouterProvider,
      Provider<NotificationCenterRouter> notificationCenterRouterProvider,
      Provider<DebugController> debugControllerProvider,
      Provider<BroadcastProvider> broadcastProvider,
      Provider<SettingsMenuRouter> settingsMenuRouterProvider,
      Provider<Boolean> isMobileGameBroadcastingEnabledProvider,
      Provider<DebugRouter> debugRouterProvider,
      Provider<SDKServicesController> sdkServicesControllerProvider,
      Provider<CorePlayerLibrary> corePlayerLibraryProvider,
      Provider<ParseAdPlayerEventExperimentImpl> parseAdPlayerEventExperimentProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<ToolbarUserProfileIconPresenter> userIconProfilePresenterProvider,
      Provider<PlayerMetadataParser> playerMetadataParserProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<AutoQualityPreferences> autoQualityPreferencesProvider,
      Provider<BroadcastIvsCrashGenerator> broadcastIvsCrashGeneratorProvider,
      Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider) {
    // Plain assignments only: no provider is invoked here, so constructing the factory triggers no
    // creation of the dependencies themselves.
    this.activityProvider = activityProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.trackerProvider = trackerProvider;
    this.notificationCenterPollerProvider = notificationCenterPollerProvider;
    this.channelApiProvider = channelApiProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.chatThreadManagerProvider = chatThreadManagerProvider;
    this.dashboardRouterProvider = dashboardRouterProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.shareBugReportRouterProvider = shareBugReportRouterProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.inspectionRouterProvider = inspectionRouterProvider;
    this.whisperRouterProvider = whisperRouterProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.emailRouterProvider = emailRouterProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.catalogRouterProvider = catalogRouterProvider;
    this.notificationCenterRouterProvider = notificationCenterRouterProvider;
    this.debugControllerProvider = debugControllerProvider;
    this.broadcastProvider = broadcastProvider;
    this.settingsMenuRouterProvider = settingsMenuRouterProvider;
    // Kept as the boxed provider; its Boolean is not read or unboxed until get() runs.
    this.isMobileGameBroadcastingEnabledProvider = isMobileGameBroadcastingEnabledProvider;
    this.debugRouterProvider = debugRouterProvider;
    this.sdkServicesControllerProvider = sdkServicesControllerProvider;
    this.corePlayerLibraryProvider = corePlayerLibraryProvider;
    this.parseAdPlayerEventExperimentProvider = parseAdPlayerEventExperimentProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.hlsMetadataTrackerProvider = hlsMetadataTrackerProvider;
    this.userIconProfilePresenterProvider = userIconProfilePresenterProvider;
    this.playerMetadataParserProvider = playerMetadataParserProvider;
    this.creatorModeExperimentProvider = creatorModeExperimentProvider;
    this.autoQualityPreferencesProvider = autoQualityPreferencesProvider;
    this.broadcastIvsCrashGeneratorProvider = broadcastIvsCrashGeneratorProvider;
    this.resourceAllocatorTrackerProvider = resourceAllocatorTrackerProvider;
    this.playerSelectionExperimentProvider = playerSelectionExperimentProvider;
  }

  /**
   * Resolves every dependency again on each call and returns a new ToolbarPresenter. Two calls
   * give two presenters, which share a dependency only where the corresponding provider hands back
   * the same object both times.
   */
  @Override
  public ToolbarPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, activity first and playerSelectionExperiment last. If any provider throws, the ones
    // after it are never called and no presenter is built. The isMobileGameBroadcastingEnabled
    // value is unboxed at this call: Boolean.TRUE becomes true, Boolean.FALSE becomes false, and
    // null throws a NullPointerException.
    return newInstance(activityProvider.get(), navigationControllerProvider.get(), trackerProvider.get(), notificationCenterPollerProvider.get(), channelApiProvider.get(), chromecastHelperProvider.get(), chatThreadManagerProvider.get(), dashboardRouterProvider.get(), buildConfigUtilProvider.get(), shareBugReportRouterProvider.get(), twitchAccountManagerProvider.get(), inspectionRouterProvider.get(), whisperRouterProvider.get(), onboardingRouterProvider.get(), emailRouterProvider.get(), loginRouterProvider.get(), theatreRouterProvider.get(), fragmentRouterProvider.get(), catalogRouterProvider.get(), notificationCenterRouterProvider.get(), debugControllerProvider.get(), broadcastProvider.get(), settingsMenuRouterProvider.get(), isMobileGameBroadcastingEnabledProvider.get(), debugRouterProvider.get(), sdkServicesControllerProvider.get(), corePlayerLibraryProvider.get(), parseAdPlayerEventExperimentProvider.get(), fmpTrackerProvider.get(), hlsMetadataTrackerProvider.get(), userIconProfilePresenterProvider.get(), playerMetadataParserProvider.get(), creatorModeExperimentProvider.get(), autoQualityPreferencesProvider.get(), broadcastIvsCrashGeneratorProvider.get(), resourceAllocatorTrackerProvider.get(), playerSelectionExperimentProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It takes the same thirty-seven
   * providers in the same order and returns a new factory without resolving any of them.
   */
  public static ToolbarPresenter_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<INavigationController> navigationControllerProvider,
      Provider<ToolbarTracker> trackerProvider,
      Provider<NotificationCenterPoller> notificationCenterPollerProvider,
      Provider<IChannelApi> channelApiProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<IChatThreadManager> chatThreadManagerProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<ShareBugReportRouter> shareBugReportRouterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<InspectionRouter> inspectionRouterProvider,
      Provider<WhisperRouter> whisperRouterProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<EmailRouter> emailRouterProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CatalogRouter> catalogRouterProvider,
      Provider<NotificationCenterRouter> notificationCenterRouterProvider,
      Provider<DebugController> debugControllerProvider,
      Provider<BroadcastProvider> broadcastProvider,
      Provider<SettingsMenuRouter> settingsMenuRouterProvider,
      Provider<Boolean> isMobileGameBroadcastingEnabledProvider,
      Provider<DebugRouter> debugRouterProvider,
      Provider<SDKServicesController> sdkServicesControllerProvider,
      Provider<CorePlayerLibrary> corePlayerLibraryProvider,
      Provider<ParseAdPlayerEventExperimentImpl> parseAdPlayerEventExperimentProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<ToolbarUserProfileIconPresenter> userIconProfilePresenterProvider,
      Provider<PlayerMetadataParser> playerMetadataParserProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<AutoQualityPreferences> autoQualityPreferencesProvider,
      Provider<BroadcastIvsCrashGenerator> broadcastIvsCrashGeneratorProvider,
      Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider) {
    // Passes the providers straight through to the constructor, so the argument order here must
    // match that constructor's parameter order exactly.
    return new ToolbarPresenter_Factory(activityProvider, navigationControllerProvider, trackerProvider, notificationCenterPollerProvider, channelApiProvider, chromecastHelperProvider, chatThreadManagerProvider, dashboardRouterProvider, buildConfigUtilProvider, shareBugReportRouterProvider, twitchAccountManagerProvider, inspectionRouterProvider, whisperRouterProvider, onboardingRouterProvider, emailRouterProvider, loginRouterProvider, theatreRouterProvider, fragmentRouterProvider, catalogRouterProvider, notificationCenterRouterProvider, debugControllerProvider, broadcastProvider, settingsMenuRouterProvider, isMobileGameBroadcastingEnabledProvider, debugRouterProvider, sdkServicesControllerProvider, corePlayerLibraryProvider, parseAdPlayerEventExperimentProvider, fmpTrackerProvider, hlsMetadataTrackerProvider, userIconProfilePresenterProvider, playerMetadataParserProvider, creatorModeExperimentProvider, autoQualityPreferencesProvider, broadcastIvsCrashGeneratorProvider, resourceAllocatorTrackerProvider, playerSelectionExperimentProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved. get()
   * delegates here, and a caller holding the concrete dependencies can use it to construct a
   * ToolbarPresenter directly. The broadcasting flag arrives here as a primitive boolean, so it
   * can never be null at this point.
   */
  public static ToolbarPresenter newInstance(AppCompatActivity activity,
      INavigationController navigationController, ToolbarTracker tracker,
      NotificationCenterPoller notificationCenterPoller, IChannelApi channelApi,
      ChromecastHelper chromecastHelper, IChatThreadManager chatThreadManager,
      DashboardRouter dashboardRouter, BuildConfigUtil buildConfigUtil,
      ShareBugReportRouter shareBugReportRouter, TwitchAccountManager twitchAccountManager,
      InspectionRouter inspectionRouter, WhisperRouter whisperRouter,
      OnboardingRouter onboardingRouter, EmailRouter emailRouter, LoginRouter loginRouter,
      TheatreRouter theatreRouter, IFragmentRouter fragmentRouter, CatalogRouter catalogRouter,
      NotificationCenterRouter notificationCenterRouter, DebugController debugController,
      BroadcastProvider broadcastProvider, SettingsMenuRouter settingsMenuRouter,
      boolean isMobileGameBroadcastingEnabled, DebugRouter debugRouter,
      SDKServicesController sdkServicesController, CorePlayerLibrary corePlayerLibrary,
      ParseAdPlayerEventExperimentImpl parseAdPlayerEventExperiment, FmpTracker fmpTracker,
      HlsMetadataTracker hlsMetadataTracker, ToolbarUserProfileIconPresenter userIconProfilePresenter,
      PlayerMetadataParser playerMetadataParser, CreatorModeExperiment creatorModeExperiment,
      AutoQualityPreferences autoQualityPreferences,
      BroadcastIvsCrashGenerator broadcastIvsCrashGenerator,
      ResourceAllocatorTracker resourceAllocatorTracker,
      PlayerSelectionExperiment playerSelectionExperiment) {
    // Forwards each argument unchanged to the ToolbarPresenter constructor in the same position.
    // Adding, removing or reordering a dependency means updating this call together with the
    // fields, constructor, create, get and the parameter list above.
    return new ToolbarPresenter(activity, navigationController, tracker, notificationCenterPoller, channelApi, chromecastHelper, chatThreadManager, dashboardRouter, buildConfigUtil, shareBugReportRouter, twitchAccountManager, inspectionRouter, whisperRouter, onboardingRouter, emailRouter, loginRouter, theatreRouter, fragmentRouter, catalogRouter, notificationCenterRouter, debugController, broadcastProvider, settingsMenuRouter, isMobileGameBroadcastingEnabled, debugRouter, sdkServicesController, corePlayerLibrary, parseAdPlayerEventExperiment, fmpTracker, hlsMetadataTracker, userIconProfilePresenter, playerMetadataParser, creatorModeExperiment, autoQualityPreferences, broadcastIvsCrashGenerator, resourceAllocatorTracker, playerSelectionExperiment);
  }
}
