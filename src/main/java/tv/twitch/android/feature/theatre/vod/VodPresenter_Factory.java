/*
 * Builds VodPresenter instances for Dagger by holding one javax.inject Provider for each
 * constructor dependency and resolving them when an instance is requested. Each call to get() asks
 * the held providers for their values in parameter order and passes the results to newInstance,
 * which calls the VodPresenter constructor, so every call yields a new presenter. Two dependencies
 * are handed over as DoubleCheck-backed Lazy wrappers and three as the raw providers themselves,
 * so the presenter decides when, or whether, those are resolved. The static create method matches
 * the constructor argument for argument, and the parameter order in all four signatures must stay
 * aligned with the VodPresenter constructor.
 */
package tv.twitch.android.feature.theatre.vod;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter;
import tv.twitch.android.feature.theatre.ads.VodAdsCoordinatorPresenter;
import tv.twitch.android.feature.theatre.chomments.ChommentsPresenter;
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter;
import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker;
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter;
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider;
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.feature.theatre.common.StreamSettings;
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter;
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory;
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter;
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.chat.ChatVisibility;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.models.videos.VodModel;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.autoplay.fetcher.VodRecommendationFetcher;
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter;
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter;
import tv.twitch.android.shared.background.audio.media.adapter.VodForegroundPlaybackStateAdapter;
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.chromecast.ChromecastPlayer;
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.VideoQualityPreferences;
import tv.twitch.android.shared.player.fetchers.VodFetcher;
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter;
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.routing.PlayerRouter;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier;
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile;
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;
import tv.twitch.android.shared.preferences.VideoDebugConfig;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.share.panel.SharePanelVodPresenter;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.util.Optional;

/**
 * Implements Factory<VodPresenter>, which extends Provider<VodPresenter>, so an instance can be
 * passed anywhere a Provider of the presenter is expected. Its only state is the final provider
 * references set once in the constructor. No result is cached, so any sharing or scoping of the
 * presenter has to come from whatever wraps this factory.
 */
public final class VodPresenter_Factory implements Factory<VodPresenter> {
  /**
   * Resolved on every get(), so each new presenter receives whatever FragmentActivity this binding
   * returns at that moment rather than one captured when the factory was built.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Typed by the IVodPlayerPresenter interface, so whichever implementation the graph binds is the
   * one handed to the presenter; get() resolves it eagerly along with the others.
   */
  private final Provider<IVodPlayerPresenter> vodPlayerPresenterProvider;

  private final Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider;

  private final Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider;

  private final Provider<VodFetcher> vodFetcherProvider;

  /**
   * Yields an Optional rather than a nullable String, so an absent value reaches the presenter as
   * an empty Optional; nothing here unwraps or checks it.
   */
  private final Provider<Optional<String>> chommentIdProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<VideoQualityPreferences> videoQualityPreferencesProvider;

  /**
   * Supplies the value passed to the presenter as model. It is typed by the general Playable
   * interface, not VodModel, so the provider may return any Playable implementation.
   */
  private final Provider<Playable> modelProvider;

  /**
   * Like chommentIdProvider, produces an Optional, here of Integer, so the case of no value is
   * carried as an empty Optional rather than as zero or null. The name is used as it stands in the
   * presenter's parameter vodPositionS.
   */
  private final Provider<Optional<Integer>> vodPositionSProvider;

  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  private final Provider<TheatreModeTracker> theatreModeTrackerProvider;

  private final Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider;

  private final Provider<ChatSettingsTracker> chatSettingsTrackerProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  /**
   * Holds a StreamSettings.ConfigurablePlayer.Factory, not stream settings themselves. get()
   * passes the resolved factory, and building anything from it is left to the presenter.
   */
  private final Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider;

  private final Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider;

  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  /**
   * Despite its name this is a plain Provider. get() wraps it in DoubleCheck.lazy, so the
   * presenter receives a Lazy that calls this provider at most once, on its first get(), and
   * returns that same instance on every later read. A fresh Lazy is made on each factory get(), so
   * two presenters never share one.
   */
  private final Provider<CreateClipPresenter> createClipPresenterLazyProvider;

  /**
   * The field name differs from its type; it supplies a PrimaryFragmentActivityBannerProvider,
   * which reaches the presenter as persistentBanner.
   */
  private final Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider;

  private final Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider;

  private final Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider;

  private final Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider;

  private final Provider<VideoDebugConfig> videoDebugConfigProvider;

  /**
   * Treated like createClipPresenterLazyProvider: get() wraps it in DoubleCheck.lazy, so the debug
   * list presenter is not built when the VodPresenter is, only when the Lazy is first read, and if
   * the Lazy is never read this provider is never called.
   */
  private final Provider<VideoDebugListPresenter> videoDebugListPresenterProvider;

  private final Provider<ChommentsPresenter> chommentsPresenterProvider;

  private final Provider<VodAdsCoordinatorPresenter> adsCoordinatorPresenterProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * Resolved eagerly in get() together with pipSettingsProvider, so both picture-in-picture
   * dependencies exist as soon as the presenter is constructed.
   */
  private final Provider<NativePictureInPicturePresenter> nativePipPresenterProvider;

  private final Provider<PictureInPictureSettings> pipSettingsProvider;

  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  /**
   * First of three providers, with the next two fields, that get() passes to the presenter
   * unresolved. Every later get() the presenter makes asks this binding again, so whether it sees
   * a fresh or a shared instance depends on how the binding is scoped in the graph.
   */
  private final Provider<SharePanelVodPresenter> sharePanelVodPresenterProvider;

  /**
   * Passed through unresolved like sharePanelVodPresenterProvider, so no StreamSettingsPresenter
   * is created when the VodPresenter is.
   */
  private final Provider<StreamSettingsPresenter> streamSettingsPresenterProvider;

  /**
   * Also passed through unresolved; the recommendation fetcher is only obtained when the presenter
   * calls get() on it.
   */
  private final Provider<VodRecommendationFetcher> vodRecommendationFetcherProvider;

  /**
   * Boxed as Boolean, but newInstance takes a primitive boolean, so get() unboxes the provided
   * value. A null from this provider would throw NullPointerException at that point, before any
   * VodPresenter is constructed.
   */
  private final Provider<Boolean> trackDeeplinkLatencyProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ChatOverlayPresenter> chatOverlayPresenterProvider;

  private final Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  /**
   * The field name ends in Provider because the dependency type is itself named
   * PlayableChannelFollowingStatusProvider; the field is a Provider of that object, and get()
   * resolves it so the presenter holds the object itself.
   */
  private final Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider;

  private final Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider;

  /**
   * Paired with playerModeProvider: this one supplies a DataUpdater<PlayerMode> and the other a
   * PlayerModeProvider, and they reach the presenter as separate arguments.
   */
  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider;

  /**
   * Typed as a DataProvider, not a DataUpdater like its neighbours, so the presenter receives the
   * reading side for TheatreCoordinatorRequest values while the event field above gives it the
   * writing side for TheatreCoordinatorEvent values.
   */
  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider;

  private final Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider;

  /**
   * The DataUpdater is parameterized by kotlin Unit, which carries no value, so an update pushed
   * through it can only signal that something happened, with no data attached.
   */
  private final Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider;

  private final Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider;

  private final Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider;

  /**
   * Shares its exact type, Provider<DataUpdater<ChannelModel>>, with
   * chatChannelModelUpdaterProvider. The compiler cannot tell the two apart, so swapping them in
   * any argument list here would still build and hand each updater to the wrong parameter.
   */
  private final Provider<DataUpdater<ChannelModel>> streamChannelModelUpdaterProvider;

  /**
   * A Provider of a PlayerModeProvider. get() resolves it once per call, so the presenter holds
   * the PlayerModeProvider object, not this wrapper.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider;

  /**
   * A plain String dependency resolved in get() and passed as screenName. Like every argument here
   * it is not checked, so an empty or null String reaches the presenter unchanged.
   */
  private final Provider<String> screenNameProvider;

  /**
   * Supplies a DataUpdater typed by VodModel, while modelProvider supplies a general Playable; the
   * two are independent arguments and nothing here ties one to the other.
   */
  private final Provider<DataUpdater<VodModel>> vodModelUpdaterProvider;

  /**
   * Same type as streamChannelModelUpdaterProvider; only its position, directly after
   * vodModelUpdaterProvider in every list, routes it to the chatChannelModelUpdater parameter.
   */
  private final Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider;

  private final Provider<VodForegroundPlaybackStateAdapter> playbackStateAdapterProvider;

  /**
   * Stores each provider without calling it or checking it for null, so nothing is resolved at
   * construction time. A null provider would only fail later, with NullPointerException inside
   * get().
   */
  public VodPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<IVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<VodFetcher> vodFetcherProvider,
      Provider<Optional<String>> chommentIdProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<Playable> modelProvider,
      Provider<Optional<Integer>> vodPositionSProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<Experience> experienceProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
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
      Provider<VodAdsCoordinatorPresenter> adsCoordinatorPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<SharePanelVodPresenter> sharePanelVodPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<VodRecommendationFetcher> vodRecommendationFetcherProvider,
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
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<DataUpdater<ChannelModel>> streamChannelModelUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<VodModel>> vodModelUpdaterProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<VodForegroundPlaybackStateAdapter> playbackStateAdapterProvider) {
    // Assignments follow parameter order. Each field is final and assigned exactly once here, so
    // the set of providers is fixed for the factory's lifetime and can be read from any thread
    // after construction.
    this.activityProvider = activityProvider;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    this.seekableOverlayPresenterProvider = seekableOverlayPresenterProvider;
    this.metadataCoordinatorPresenterProvider = metadataCoordinatorPresenterProvider;
    this.vodFetcherProvider = vodFetcherProvider;
    this.chommentIdProvider = chommentIdProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.videoQualityPreferencesProvider = videoQualityPreferencesProvider;
    this.modelProvider = modelProvider;
    this.vodPositionSProvider = vodPositionSProvider;
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.theatreModeTrackerProvider = theatreModeTrackerProvider;
    this.twitterReferrerModelTheatreModeTrackerProvider = twitterReferrerModelTheatreModeTrackerProvider;
    this.chatSettingsTrackerProvider = chatSettingsTrackerProvider;
    this.experienceProvider = experienceProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.settingsProviderFactoryProvider = settingsProviderFactoryProvider;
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
    this.adsCoordinatorPresenterProvider = adsCoordinatorPresenterProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.nativePipPresenterProvider = nativePipPresenterProvider;
    this.pipSettingsProvider = pipSettingsProvider;
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.sharePanelVodPresenterProvider = sharePanelVodPresenterProvider;
    this.streamSettingsPresenterProvider = streamSettingsPresenterProvider;
    this.vodRecommendationFetcherProvider = vodRecommendationFetcherProvider;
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
    this.pictureInPictureServiceStarterProvider = pictureInPictureServiceStarterProvider;
    this.pipPreTransitionUpdaterProvider = pipPreTransitionUpdaterProvider;
    this.backgroundAudioPresenterProvider = backgroundAudioPresenterProvider;
    this.adPausedOverlayPresenterProvider = adPausedOverlayPresenterProvider;
    this.streamChannelModelUpdaterProvider = streamChannelModelUpdaterProvider;
    this.playerModeProvider = playerModeProvider;
    this.chatVisibilityUpdaterProvider = chatVisibilityUpdaterProvider;
    this.screenNameProvider = screenNameProvider;
    this.vodModelUpdaterProvider = vodModelUpdaterProvider;
    this.chatChannelModelUpdaterProvider = chatChannelModelUpdaterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.mediaNotificationPresenterProvider = mediaNotificationPresenterProvider;
    this.playbackStateAdapterProvider = playbackStateAdapterProvider;
  }

  /**
   * Builds a new VodPresenter on every call, resolving the eager dependencies at that moment, so
   * two calls give two presenters that share only what the underlying bindings themselves share.
   */
  @Override
  public VodPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order and
    // any side effects they have happen in that order. createClipPresenterLazyProvider and
    // videoDebugListPresenterProvider are wrapped in DoubleCheck.lazy,
    // sharePanelVodPresenterProvider, streamSettingsPresenterProvider and
    // vodRecommendationFetcherProvider are passed as they are, and the rest are resolved with
    // get(). If any provider throws, the exception leaves get() and no presenter is built.
    return newInstance(activityProvider.get(), vodPlayerPresenterProvider.get(), seekableOverlayPresenterProvider.get(), metadataCoordinatorPresenterProvider.get(), vodFetcherProvider.get(), chommentIdProvider.get(), chromecastHelperProvider.get(), videoQualityPreferencesProvider.get(), modelProvider.get(), vodPositionSProvider.get(), playerOverlayTrackerProvider.get(), theatreModeTrackerProvider.get(), twitterReferrerModelTheatreModeTrackerProvider.get(), chatSettingsTrackerProvider.get(), experienceProvider.get(), playerRouterProvider.get(), theatreRouterProvider.get(), settingsProviderFactoryProvider.get(), subscriptionPresenterProvider.get(), userSubscriptionsManagerProvider.get(), DoubleCheck.lazy(createClipPresenterLazyProvider), persistentBannerProvider.get(), playerVisibilityNotifierProvider.get(), ratingBannerPreferencesFileProvider.get(), recentlyWatchedPreferencesFileProvider.get(), videoDebugConfigProvider.get(), DoubleCheck.lazy(videoDebugListPresenterProvider), chommentsPresenterProvider.get(), adsCoordinatorPresenterProvider.get(), twitchAccountManagerProvider.get(), nativePipPresenterProvider.get(), pipSettingsProvider.get(), chromecastPlayerProvider.get(), sharePanelVodPresenterProvider, streamSettingsPresenterProvider, vodRecommendationFetcherProvider, trackDeeplinkLatencyProvider.get(), analyticsTrackerProvider.get(), theatreLayoutPreferencesProvider.get(), landscapeChatHelperProvider.get(), chatOverlayPresenterProvider.get(), chatWidgetVisibilityObserverProvider.get(), reportDialogRouterProvider.get(), viewStateUpdaterProvider.get(), playableChannelFollowingStatusProvider.get(), theatreCoordinatorViewFactoryProvider.get(), playerModeUpdaterProvider.get(), theatreCoordinatorEventUpdaterProvider.get(), theatreCoordinatorRequestProvider.get(), pictureInPictureServiceStarterProvider.get(), pipPreTransitionUpdaterProvider.get(), backgroundAudioPresenterProvider.get(), adPausedOverlayPresenterProvider.get(), streamChannelModelUpdaterProvider.get(), playerModeProvider.get(), chatVisibilityUpdaterProvider.get(), screenNameProvider.get(), vodModelUpdaterProvider.get(), chatChannelModelUpdaterProvider.get(), fragmentRouterProvider.get(), mediaNotificationPresenterProvider.get(), playbackStateAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order. It only
   * forwards them and resolves nothing, so calling it has no effect on the graph until get() is
   * called on the result.
   */
  public static VodPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<IVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<SeekableOverlayPresenter> seekableOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<VodFetcher> vodFetcherProvider,
      Provider<Optional<String>> chommentIdProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<Playable> modelProvider,
      Provider<Optional<Integer>> vodPositionSProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<TwitterReferrerModelTheatreModeTracker> twitterReferrerModelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<Experience> experienceProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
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
      Provider<VodAdsCoordinatorPresenter> adsCoordinatorPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<SharePanelVodPresenter> sharePanelVodPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<VodRecommendationFetcher> vodRecommendationFetcherProvider,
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
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<DataUpdater<ChannelModel>> streamChannelModelUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<VodModel>> vodModelUpdaterProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<VodForegroundPlaybackStateAdapter> playbackStateAdapterProvider) {
    // Forwards arguments by position. A reordering here that keeps types compatible, such as the
    // two DataUpdater<ChannelModel> providers, would compile and wire the wrong providers into the
    // factory.
    return new VodPresenter_Factory(activityProvider, vodPlayerPresenterProvider, seekableOverlayPresenterProvider, metadataCoordinatorPresenterProvider, vodFetcherProvider, chommentIdProvider, chromecastHelperProvider, videoQualityPreferencesProvider, modelProvider, vodPositionSProvider, playerOverlayTrackerProvider, theatreModeTrackerProvider, twitterReferrerModelTheatreModeTrackerProvider, chatSettingsTrackerProvider, experienceProvider, playerRouterProvider, theatreRouterProvider, settingsProviderFactoryProvider, subscriptionPresenterProvider, userSubscriptionsManagerProvider, createClipPresenterLazyProvider, persistentBannerProvider, playerVisibilityNotifierProvider, ratingBannerPreferencesFileProvider, recentlyWatchedPreferencesFileProvider, videoDebugConfigProvider, videoDebugListPresenterProvider, chommentsPresenterProvider, adsCoordinatorPresenterProvider, twitchAccountManagerProvider, nativePipPresenterProvider, pipSettingsProvider, chromecastPlayerProvider, sharePanelVodPresenterProvider, streamSettingsPresenterProvider, vodRecommendationFetcherProvider, trackDeeplinkLatencyProvider, analyticsTrackerProvider, theatreLayoutPreferencesProvider, landscapeChatHelperProvider, chatOverlayPresenterProvider, chatWidgetVisibilityObserverProvider, reportDialogRouterProvider, viewStateUpdaterProvider, playableChannelFollowingStatusProvider, theatreCoordinatorViewFactoryProvider, playerModeUpdaterProvider, theatreCoordinatorEventUpdaterProvider, theatreCoordinatorRequestProvider, pictureInPictureServiceStarterProvider, pipPreTransitionUpdaterProvider, backgroundAudioPresenterProvider, adPausedOverlayPresenterProvider, streamChannelModelUpdaterProvider, playerModeProvider, chatVisibilityUpdaterProvider, screenNameProvider, vodModelUpdaterProvider, chatChannelModelUpdaterProvider, fragmentRouterProvider, mediaNotificationPresenterProvider, playbackStateAdapterProvider);
  }

  /**
   * Constructs a VodPresenter from already resolved values, so it can be called without any
   * providers. Callers must supply Lazy wrappers for the clip and debug list presenters and
   * Provider objects for the share panel, stream settings and recommendation fetcher, matching
   * what get() builds, and a primitive boolean for trackDeeplinkLatency.
   */
  public static VodPresenter newInstance(FragmentActivity activity,
      IVodPlayerPresenter vodPlayerPresenter, SeekableOverlayPresenter seekableOverlayPresenter,
      MetadataCoordinatorPresenter metadataCoordinatorPresenter, VodFetcher vodFetcher,
      Optional<String> chommentId, ChromecastHelper chromecastHelper,
      VideoQualityPreferences videoQualityPreferences, Playable model, Optional<Integer> vodPositionS,
      PlayerOverlayTracker playerOverlayTracker, TheatreModeTracker theatreModeTracker,
      TwitterReferrerModelTheatreModeTracker twitterReferrerModelTheatreModeTracker,
      ChatSettingsTracker chatSettingsTracker, Experience experience, PlayerRouter playerRouter,
      TheatreRouter theatreRouter, StreamSettings.ConfigurablePlayer.Factory settingsProviderFactory,
      ITheatreSubscriptionPresenter subscriptionPresenter,
      UserSubscriptionsManager userSubscriptionsManager, Lazy<CreateClipPresenter> createClipPresenterLazy,
      PrimaryFragmentActivityBannerProvider persistentBanner,
      PlayerVisibilityNotifier playerVisibilityNotifier,
      RatingBannerPreferencesFile ratingBannerPreferencesFile,
      RecentlyWatchedPreferencesFile recentlyWatchedPreferencesFile, VideoDebugConfig videoDebugConfig,
      Lazy<VideoDebugListPresenter> videoDebugListPresenterLazy, ChommentsPresenter chommentsPresenter,
      VodAdsCoordinatorPresenter adsCoordinatorPresenter, TwitchAccountManager twitchAccountManager,
      NativePictureInPicturePresenter nativePipPresenter, PictureInPictureSettings pipSettings,
      ChromecastPlayer chromecastPlayer,
      Provider<SharePanelVodPresenter> sharePanelVodPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<VodRecommendationFetcher> vodRecommendationFetcherProvider,
      boolean trackDeeplinkLatency, AnalyticsTracker analyticsTracker,
      TheatreLayoutPreferences theatreLayoutPreferences, LandscapeChatHelper landscapeChatHelper,
      ChatOverlayPresenter chatOverlayPresenter,
      ChatWidgetVisibilityObserver chatWidgetVisibilityObserver, ReportDialogRouter reportDialogRouter,
      PlayerCoordinatorViewStateUpdater viewStateUpdater,
      PlayableChannelFollowingStatusProvider playableChannelFollowingStatusProvider,
      TheatreCoordinatorViewFactory theatreCoordinatorViewFactory,
      DataUpdater<PlayerMode> playerModeUpdater,
      DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorEventUpdater,
      DataProvider<TheatreCoordinatorRequest> theatreCoordinatorRequestProvider,
      PictureInPictureServiceStarter pictureInPictureServiceStarter,
      DataUpdater<Unit> pipPreTransitionUpdater, BackgroundAudioPresenter backgroundAudioPresenter,
      AdPausedOverlayPresenter adPausedOverlayPresenter,
      DataUpdater<ChannelModel> streamChannelModelUpdater, PlayerModeProvider playerModeProvider,
      DataUpdater<ChatVisibility> chatVisibilityUpdater, String screenName,
      DataUpdater<VodModel> vodModelUpdater, DataUpdater<ChannelModel> chatChannelModelUpdater,
      IFragmentRouter fragmentRouter, MediaNotificationPresenter mediaNotificationPresenter,
      VodForegroundPlaybackStateAdapter playbackStateAdapter) {
    // Passes every argument straight to the VodPresenter constructor in the same order. Nothing is
    // validated or defaulted here, so null or empty values, including empty Optionals, reach the
    // presenter unchanged.
    return new VodPresenter(activity, vodPlayerPresenter, seekableOverlayPresenter, metadataCoordinatorPresenter, vodFetcher, chommentId, chromecastHelper, videoQualityPreferences, model, vodPositionS, playerOverlayTracker, theatreModeTracker, twitterReferrerModelTheatreModeTracker, chatSettingsTracker, experience, playerRouter, theatreRouter, settingsProviderFactory, subscriptionPresenter, userSubscriptionsManager, createClipPresenterLazy, persistentBanner, playerVisibilityNotifier, ratingBannerPreferencesFile, recentlyWatchedPreferencesFile, videoDebugConfig, videoDebugListPresenterLazy, chommentsPresenter, adsCoordinatorPresenter, twitchAccountManager, nativePipPresenter, pipSettings, chromecastPlayer, sharePanelVodPresenterProvider, streamSettingsPresenterProvider, vodRecommendationFetcherProvider, trackDeeplinkLatency, analyticsTracker, theatreLayoutPreferences, landscapeChatHelper, chatOverlayPresenter, chatWidgetVisibilityObserver, reportDialogRouter, viewStateUpdater, playableChannelFollowingStatusProvider, theatreCoordinatorViewFactory, playerModeUpdater, theatreCoordinatorEventUpdater, theatreCoordinatorRequestProvider, pictureInPictureServiceStarter, pipPreTransitionUpdater, backgroundAudioPresenter, adPausedOverlayPresenter, streamChannelModelUpdater, playerModeProvider, chatVisibilityUpdater, screenName, vodModelUpdater, chatChannelModelUpdater, fragmentRouter, mediaNotificationPresenter, playbackStateAdapter);
  }
}
