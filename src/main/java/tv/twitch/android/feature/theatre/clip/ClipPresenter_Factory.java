/*
 * Builds ClipPresenter objects for Dagger dependency injection. A Dagger component makes this
 * factory once, through create or the constructor, and gives it one javax.inject.Provider for each
 * dependency. It then calls get whenever a ClipPresenter is needed. In get, most providers are
 * resolved at once, two are wrapped in memoizing Lazy handles, and three are passed on without
 * being called. Everything is then handed by position to newInstance, which runs the ClipPresenter
 * constructor. The factory keeps only the provider references and never a presenter, so each get
 * call returns a new ClipPresenter.
 */
package tv.twitch.android.feature.theatre.clip;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.chomments.ChommentsPresenter;
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter;
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider;
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter;
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory;
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter;
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.chat.ChatVisibility;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.autoplay.fetcher.ClipRecommendationFetcher;
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.chromecast.ChromecastPlayer;
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.VideoQualityPreferences;
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter;
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter;
import tv.twitch.android.shared.player.routing.PlayerRouter;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier;
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile;
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;
import tv.twitch.android.shared.preferences.VideoDebugConfig;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.share.panel.SharePanelDefaultPresenter;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

/**
 * The suppression has no runtime effect; it only silences unchecked and raw-type warnings for the
 * generic provider fields and calls. Because Dagger's Factory interface extends
 * javax.inject.Provider, this factory can itself be passed anywhere a Provider<ClipPresenter> is
 * expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClipPresenter_Factory implements Factory<ClipPresenter> {
  // Every field here is final, is set once in the constructor and is read only in get, so the
  // factory's state never changes after it is built.
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ClipPlayerPresenter> clipPlayerPresenterProvider;

  private final Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider;

  private final Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider;

  // Resolved again on each get call, so each new presenter receives whatever Playable the binding
  // supplies at that moment, not a value captured when the factory was made.
  private final Provider<Playable> modelProvider;

  private final Provider<ClipFetcher> clipFetcherProvider;

  // Holds a boxed Integer, but newInstance takes an int, so get auto-unboxes it. For example, a
  // supplied 1500 reaches the presenter as the primitive 1500. A null from this provider throws
  // NullPointerException while get is still evaluating arguments, before any presenter is built.
  private final Provider<Integer> clipPositionMsProvider;

  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  private final Provider<TheatreModeTracker> theatreModeTrackerProvider;

  private final Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider;

  private final Provider<ChatSettingsTracker> chatSettingsTrackerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  // Unboxed into a boolean in get, with the same NullPointerException on null. This field has the
  // same type as trackDeeplinkLatencyProvider, so the compiler cannot catch the two being swapped
  // in the constructor, in create or in the argument lists.
  private final Provider<Boolean> isFromDeepLinkProvider;

  private final Provider<VideoQualityPreferences> videoQualityPreferencesProvider;

  private final Provider<VideoRequestPlayerType> playerTypeProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider;

  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  // The field name says Lazy, but what is stored is a plain Provider. get wraps it with
  // DoubleCheck.lazy, so the presenter receives a Lazy that builds a CreateClipPresenter on its
  // first get and returns that same instance afterwards. A fresh Lazy is made on each factory get,
  // so two ClipPresenters never share an instance through this wrapper.
  private final Provider<CreateClipPresenter> createClipPresenterLazyProvider;

  // The name drops the usual Provider suffix, but the field is still a javax provider. get calls
  // it and passes the resulting banner provider object as the persistentBanner argument.
  private final Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider;

  private final Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider;

  private final Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider;

  private final Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider;

  private final Provider<VideoDebugConfig> videoDebugConfigProvider;

  // Also wrapped with DoubleCheck.lazy in get. The debug list presenter is therefore created only
  // if the ClipPresenter asks its Lazy for it, and at most once per presenter.
  private final Provider<VideoDebugListPresenter> videoDebugListPresenterProvider;

  private final Provider<ChommentsPresenter> chommentsPresenterProvider;

  private final Provider<NativePictureInPicturePresenter> nativePipPresenterProvider;

  private final Provider<PictureInPictureSettings> pipSettingsProvider;

  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  // This is one of three providers that get hands to the presenter without calling it. The
  // presenter decides when, and how often, to request a SharePanelDefaultPresenter. Whether
  // repeated requests return the same object depends on the binding, not on this class.
  private final Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider;

  // Passed through unresolved like the share panel provider, so no StreamSettingsPresenter is
  // created while the ClipPresenter is being built.
  private final Provider<StreamSettingsPresenter> streamSettingsPresenterProvider;

  // Also passed through unresolved, so the recommendation fetcher is obtained only when the
  // presenter first calls the provider.
  private final Provider<ClipRecommendationFetcher> clipRecommendationFetcherProvider;

  // get passes the array reference exactly as the provider returns it; this factory does no
  // copying or checking, and an empty or null array is forwarded unchanged.
  private final Provider<String[]> nextClipIdArrayProvider;

  // Unboxed into the trackDeeplinkLatency boolean. A null throws in get, just as it does for
  // isFromDeepLinkProvider.
  private final Provider<Boolean> trackDeeplinkLatencyProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ChatOverlayPresenter> chatOverlayPresenterProvider;

  private final Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  // Despite its Provider suffix, this field is resolved in get, so the presenter receives the
  // following-status object, not this javax provider.
  private final Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider;

  private final Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider;

  // Unlike the two Boolean providers, the DataUpdater and DataProvider fields differ by type
  // argument, for example PlayerMode against ChatVisibility. Swapping any two of them is therefore
  // a compile error.
  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider;

  // Resolved in get even though its name ends in Provider, so the presenter gets the DataProvider
  // of coordinator requests itself.
  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider;

  // Kotlin's Unit has a single instance, so updates through this updater carry no payload and can
  // only signal that an event occurred.
  private final Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider;

  // get passes playerModeProvider.get(), so the presenter receives the PlayerModeProvider object,
  // not the injection provider that wraps it.
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider;

  // The only String provider here. Its value is resolved in get and passed as screenName, with no
  // check for empty or null text.
  private final Provider<String> screenNameProvider;

  private final Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  // Stores each provider without calling it, so building the factory creates no dependencies; all
  // resolution waits until get. Nothing is checked for null here, so a null provider fails only
  // when get dereferences it.
  public ClipPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ClipPlayerPresenter> clipPlayerPresenterProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<Playable> modelProvider, Provider<ClipFetcher> clipFetcherProvider,
      Provider<Integer> clipPositionMsProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> isFromDeepLinkProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<VideoRequestPlayerType> playerTypeProvider,
      Provider<Experience> experienceProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CreateClipPresenter> createClipPresenterLazyProvider,
      Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider,
      Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<VideoDebugListPresenter> videoDebugListPresenterProvider,
      Provider<ChommentsPresenter> chommentsPresenterProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<ClipRecommendationFetcher> clipRecommendationFetcherProvider,
      Provider<String[]> nextClipIdArrayProvider,
      Provider<Boolean> trackDeeplinkLatencyProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    // Each parameter is assigned to the field of the same name, one to one. Because the fields are
    // final, adding a dependency means adding a field, a parameter, an assignment and matching
    // arguments in get, create and newInstance.
    this.activityProvider = activityProvider;
    this.clipPlayerPresenterProvider = clipPlayerPresenterProvider;
    this.seekableOverlayPresenterProvider = seekableOverlayPresenterProvider;
    this.metadataCoordinatorPresenterProvider = metadataCoordinatorPresenterProvider;
    this.modelProvider = modelProvider;
    this.clipFetcherProvider = clipFetcherProvider;
    this.clipPositionMsProvider = clipPositionMsProvider;
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.theatreModeTrackerProvider = theatreModeTrackerProvider;
    this.twitterReferrerModelTheatreModeTrackerProvider = twitterReferrerModelTheatreModeTrackerProvider;
    this.chatSettingsTrackerProvider = chatSettingsTrackerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.isFromDeepLinkProvider = isFromDeepLinkProvider;
    this.videoQualityPreferencesProvider = videoQualityPreferencesProvider;
    this.playerTypeProvider = playerTypeProvider;
    this.experienceProvider = experienceProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.subscriptionPresenterProvider = subscriptionPresenterProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.createClipPresenterLazyProvider = createClipPresenterLazyProvider;
    this.persistentBannerProvider = persistentBannerProvider;
    this.playerVisibilityNotifierProvider = playerVisibilityNotifierProvider;
    this.ratingBannerPreferencesFileProvider = ratingBannerPreferencesFileProvider;
    this.recentlyWatchedPreferencesFileProvider = recentlyWatchedPreferencesFileProvider;
    this.videoDebugConfigProvider = videoDebugConfigProvider;
    this.videoDebugListPresenterProvider = videoDebugListPresenterProvider;
    this.chommentsPresenterProvider = chommentsPresenterProvider;
    this.nativePipPresenterProvider = nativePipPresenterProvider;
    this.pipSettingsProvider = pipSettingsProvider;
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.sharePanelDefaultPresenterProvider = sharePanelDefaultPresenterProvider;
    this.streamSettingsPresenterProvider = streamSettingsPresenterProvider;
    this.clipRecommendationFetcherProvider = clipRecommendationFetcherProvider;
    this.nextClipIdArrayProvider = nextClipIdArrayProvider;
    this.trackDeeplinkLatencyProvider = trackDeeplinkLatencyProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.chatOverlayPresenterProvider = chatOverlayPresenterProvider;
    this.chatWidgetVisibilityObserverProvider = chatWidgetVisibilityObserverProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.viewStateUpdaterProvider = viewStateUpdaterProvider;
    this.playableChannelFollowingStatusProvider = playableChannelFollowingStatusProvider;
    this.theatreCoordinatorViewFactoryProvider = theatreCoordinatorViewFactoryProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
    this.theatreCoordinatorEventUpdaterProvider = theatreCoordinatorEventUpdaterProvider;
    this.theatreCoordinatorRequestProvider = theatreCoordinatorRequestProvider;
    this.pipPreTransitionUpdaterProvider = pipPreTransitionUpdaterProvider;
    this.playerModeProvider = playerModeProvider;
    this.chatVisibilityUpdaterProvider = chatVisibilityUpdaterProvider;
    this.screenNameProvider = screenNameProvider;
    this.chatChannelModelUpdaterProvider = chatChannelModelUpdaterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.playerRouterProvider = playerRouterProvider;
  }

  // Java evaluates arguments left to right, so the providers are resolved in the order listed. If
  // one throws, the objects already obtained from earlier providers have been created but are
  // dropped, and no ClipPresenter is returned.
  @Override
  public ClipPresenter get() {
    // Arguments take three forms: most are provider.get() results, createClipPresenterLazyProvider
    // and videoDebugListPresenterProvider become DoubleCheck.lazy handles, and the share panel,
    // stream settings and clip recommendation providers go through as they are. The result is
    // delegated to newInstance so that construction lives in one place.
    return newInstance(activityProvider.get(), clipPlayerPresenterProvider.get(), seekableOverlayPresenterProvider.get(), metadataCoordinatorPresenterProvider.get(), modelProvider.get(), clipFetcherProvider.get(), clipPositionMsProvider.get(), playerOverlayTrackerProvider.get(), theatreModeTrackerProvider.get(), twitterReferrerModelTheatreModeTrackerProvider.get(), chatSettingsTrackerProvider.get(), chromecastHelperProvider.get(), isFromDeepLinkProvider.get(), videoQualityPreferencesProvider.get(), playerTypeProvider.get(), experienceProvider.get(), theatreRouterProvider.get(), subscriptionPresenterProvider.get(), userSubscriptionsManagerProvider.get(), DoubleCheck.lazy(createClipPresenterLazyProvider), persistentBannerProvider.get(), playerVisibilityNotifierProvider.get(), ratingBannerPreferencesFileProvider.get(), recentlyWatchedPreferencesFileProvider.get(), videoDebugConfigProvider.get(), DoubleCheck.lazy(videoDebugListPresenterProvider), chommentsPresenterProvider.get(), nativePipPresenterProvider.get(), pipSettingsProvider.get(), chromecastPlayerProvider.get(), sharePanelDefaultPresenterProvider, streamSettingsPresenterProvider, clipRecommendationFetcherProvider, nextClipIdArrayProvider.get(), trackDeeplinkLatencyProvider.get(), analyticsTrackerProvider.get(), theatreLayoutPreferencesProvider.get(), landscapeChatHelperProvider.get(), chatOverlayPresenterProvider.get(), chatWidgetVisibilityObserverProvider.get(), reportDialogRouterProvider.get(), viewStateUpdaterProvider.get(), playableChannelFollowingStatusProvider.get(), theatreCoordinatorViewFactoryProvider.get(), playerModeUpdaterProvider.get(), theatreCoordinatorEventUpdaterProvider.get(), theatreCoordinatorRequestProvider.get(), pipPreTransitionUpdaterProvider.get(), playerModeProvider.get(), chatVisibilityUpdaterProvider.get(), screenNameProvider.get(), chatChannelModelUpdaterProvider.get(), fragmentRouterProvider.get(), playerRouterProvider.get());
  }

  // Static entry point for wiring code. It forwards its arguments in the same order to the
  // constructor and does no validation or caching, so each call returns a separate factory with
  // its own Lazy wrapping on later get calls.
  public static ClipPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ClipPlayerPresenter> clipPlayerPresenterProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<Playable> modelProvider, Provider<ClipFetcher> clipFetcherProvider,
      Provider<Integer> clipPositionMsProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> isFromDeepLinkProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<VideoRequestPlayerType> playerTypeProvider,
      Provider<Experience> experienceProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CreateClipPresenter> createClipPresenterLazyProvider,
      Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider,
      Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<VideoDebugListPresenter> videoDebugListPresenterProvider,
      Provider<ChommentsPresenter> chommentsPresenterProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<ClipRecommendationFetcher> clipRecommendationFetcherProvider,
      Provider<String[]> nextClipIdArrayProvider,
      Provider<Boolean> trackDeeplinkLatencyProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    // Argument order must match the constructor exactly. Parameters of the same type, such as the
    // two Provider<Boolean> values, would compile if swapped and silently change behaviour.
    return new ClipPresenter_Factory(activityProvider, clipPlayerPresenterProvider, seekableOverlayPresenterProvider, metadataCoordinatorPresenterProvider, modelProvider, clipFetcherProvider, clipPositionMsProvider, playerOverlayTrackerProvider, theatreModeTrackerProvider, twitterReferrerModelTheatreModeTrackerProvider, chatSettingsTrackerProvider, chromecastHelperProvider, isFromDeepLinkProvider, videoQualityPreferencesProvider, playerTypeProvider, experienceProvider, theatreRouterProvider, subscriptionPresenterProvider, userSubscriptionsManagerProvider, createClipPresenterLazyProvider, persistentBannerProvider, playerVisibilityNotifierProvider, ratingBannerPreferencesFileProvider, recentlyWatchedPreferencesFileProvider, videoDebugConfigProvider, videoDebugListPresenterProvider, chommentsPresenterProvider, nativePipPresenterProvider, pipSettingsProvider, chromecastPlayerProvider, sharePanelDefaultPresenterProvider, streamSettingsPresenterProvider, clipRecommendationFetcherProvider, nextClipIdArrayProvider, trackDeeplinkLatencyProvider, analyticsTrackerProvider, theatreLayoutPreferencesProvider, landscapeChatHelperProvider, chatOverlayPresenterProvider, chatWidgetVisibilityObserverProvider, reportDialogRouterProvider, viewStateUpdaterProvider, playableChannelFollowingStatusProvider, theatreCoordinatorViewFactoryProvider, playerModeUpdaterProvider, theatreCoordinatorEventUpdaterProvider, theatreCoordinatorRequestProvider, pipPreTransitionUpdaterProvider, playerModeProvider, chatVisibilityUpdaterProvider, screenNameProvider, chatChannelModelUpdaterProvider, fragmentRouterProvider, playerRouterProvider);
  }

  // Builds a presenter from values that are already resolved, so callers that hold the
  // dependencies can skip the providers. Its clipPositionMs, isFromDeepLink and
  // trackDeeplinkLatency parameters are primitives, so null cannot reach them here; any unboxing
  // failure happens in the caller. The Lazy and Provider parameters are passed to the presenter
  // still unresolved.
  public static ClipPresenter newInstance(FragmentActivity activity,
      ClipPlayerPresenter clipPlayerPresenter, SeekableOverlayPresenter seekableOverlayPresenter,
      MetadataCoordinatorPresenter metadataCoordinatorPresenter, Playable model,
      ClipFetcher clipFetcher, int clipPositionMs, PlayerOverlayTracker playerOverlayTracker,
      TheatreModeTracker theatreModeTracker,
      TwitterReferrerModelTheatreModeTracker twitterReferrerModelTheatreModeTracker,
      ChatSettingsTracker chatSettingsTracker, ChromecastHelper chromecastHelper,
      boolean isFromDeepLink, VideoQualityPreferences videoQualityPreferences,
      VideoRequestPlayerType playerType, Experience experience, TheatreRouter theatreRouter,
      ITheatreSubscriptionPresenter subscriptionPresenter,
      UserSubscriptionsManager userSubscriptionsManager, Lazy<CreateClipPresenter> createClipPresenterLazy,
      PrimaryFragmentActivityBannerProvider persistentBanner,
      PlayerVisibilityNotifier playerVisibilityNotifier,
      RatingBannerPreferencesFile ratingBannerPreferencesFile,
      RecentlyWatchedPreferencesFile recentlyWatchedPreferencesFile,
      VideoDebugConfig videoDebugConfig, Lazy<VideoDebugListPresenter> videoDebugListPresenterLazy,
      ChommentsPresenter chommentsPresenter, NativePictureInPicturePresenter nativePipPresenter,
      PictureInPictureSettings pipSettings, ChromecastPlayer chromecastPlayer,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<ClipRecommendationFetcher> clipRecommendationFetcherProvider, String[] nextClipIdArray,
      boolean trackDeeplinkLatency, AnalyticsTracker analyticsTracker,
      TheatreLayoutPreferences theatreLayoutPreferences, LandscapeChatHelper landscapeChatHelper,
      ChatOverlayPresenter chatOverlayPresenter,
      ChatWidgetVisibilityObserver chatWidgetVisibilityObserver,
      ReportDialogRouter reportDialogRouter, PlayerCoordinatorViewStateUpdater viewStateUpdater,
      PlayableChannelFollowingStatusProvider playableChannelFollowingStatusProvider,
      TheatreCoordinatorViewFactory theatreCoordinatorViewFactory,
      DataUpdater<PlayerMode> playerModeUpdater,
      DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorEventUpdater,
      DataProvider<TheatreCoordinatorRequest> theatreCoordinatorRequestProvider,
      DataUpdater<Unit> pipPreTransitionUpdater, PlayerModeProvider playerModeProvider,
      DataUpdater<ChatVisibility> chatVisibilityUpdater, String screenName,
      DataUpdater<ChannelModel> chatChannelModelUpdater, IFragmentRouter fragmentRouter,
      PlayerRouter playerRouter) {
    // Passes every argument by position to the ClipPresenter constructor, whose parameter order
    // must match this list. The two boolean values are adjacent in type but not in position, so
    // reordering either one would compile and mix up the deep-link flag with the latency-tracking
    // flag.
    return new ClipPresenter(activity, clipPlayerPresenter, seekableOverlayPresenter, metadataCoordinatorPresenter, model, clipFetcher, clipPositionMs, playerOverlayTracker, theatreModeTracker, twitterReferrerModelTheatreModeTracker, chatSettingsTracker, chromecastHelper, isFromDeepLink, videoQualityPreferences, playerType, experience, theatreRouter, subscriptionPresenter, userSubscriptionsManager, createClipPresenterLazy, persistentBanner, playerVisibilityNotifier, ratingBannerPreferencesFile, recentlyWatchedPreferencesFile, videoDebugConfig, videoDebugListPresenterLazy, chommentsPresenter, nativePipPresenter, pipSettings, chromecastPlayer, sharePanelDefaultPresenterProvider, streamSettingsPresenterProvider, clipRecommendationFetcherProvider, nextClipIdArray, trackDeeplinkLatency, analyticsTracker, theatreLayoutPreferences, landscapeChatHelper, chatOverlayPresenter, chatWidgetVisibilityObserver, reportDialogRouter, viewStateUpdater, playableChannelFollowingStatusProvider, theatreCoordinatorViewFactory, playerModeUpdater, theatreCoordinatorEventUpdater, theatreCoordinatorRequestProvider, pipPreTransitionUpdater, playerModeProvider, chatVisibilityUpdater, screenName, chatChannelModelUpdater, fragmentRouter, playerRouter);
  }
}
