/*
 * Builds LiveChannelPresenter objects from a fixed set of 80 javax.inject providers, one for each
 * constructor argument of the presenter. The providers are given once, through the constructor or
 * the static create method, and kept in final fields, and none of them is called at that point.
 * Each call to get() resolves them in argument order and hands the results to newInstance, which
 * runs the presenter's constructor. Most dependencies arrive as finished objects. Two are wrapped
 * in DoubleCheck.lazy so they are built only on first use, and three are passed on as Provider
 * objects so the presenter decides when to ask for them. The argument lists in get(), create, the
 * constructor and newInstance are positional and must stay in the same order.
 */
package tv.twitch.android.feature.theatre.live;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.fragments.LoadHomeFragmentDelayProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter;
import tv.twitch.android.feature.theatre.ModelTheatreModeTracker;
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter;
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter;
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter;
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider;
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.feature.theatre.common.StreamSettings;
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter;
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory;
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsPubSubClient;
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter;
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter;
import tv.twitch.android.feature.theatre.radio.TwitchRadioPresenter;
import tv.twitch.android.feature.theatre.vod.VodCountessUpdater;
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.chat.ChatVisibility;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter;
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter;
import tv.twitch.android.shared.background.audio.media.adapter.LiveForegroundPlaybackStateAdapter;
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment;
import tv.twitch.android.shared.celebrations.ui.CelebrationsPresenter;
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver;
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsAdPolicy;
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.chromecast.ChromecastPlayer;
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter;
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.VideoQualityPreferences;
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter;
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;
import tv.twitch.android.shared.player.routing.PlayerRouter;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier;
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile;
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;
import tv.twitch.android.shared.preferences.VideoDebugConfig;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.share.panel.SharePanelLiveChannelPresenter;
import tv.twitch.android.shared.stream.preloader.ChannelMetadataProvider;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.overlay.TheatreOverlaySubscribeButtonPresenter;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

/**
 * Holds no state besides its providers, so one factory can serve any number of get() calls, and
 * each call returns a new LiveChannelPresenter. Whether two presenters share a dependency object
 * depends on what the individual providers return, not on anything in this class. The class
 * implements Dagger's Factory, so it can be used wherever a Provider of LiveChannelPresenter is
 * expected.
 */
public final class LiveChannelPresenter_Factory implements Factory<LiveChannelPresenter> {
  /**
   * Resolved first in get(). Java evaluates method arguments left to right, so any work done while
   * obtaining the activity happens before any other dependency is fetched.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  private final Provider<StreamOverlayPresenter> streamOverlayPresenterProvider;

  private final Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider;

  /**
   * Supplies the fifth argument. A second provider of the same type, twitchAccountManagerProvider,
   * supplies the thirty-eighth. Because the two have the same type, swapping them anywhere in this
   * class would still compile but would change which object the presenter uses in each role.
   */
  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  /**
   * Resolved on every get() call, so each new presenter receives whatever Experience object the
   * provider returns at that moment.
   */
  private final Provider<Experience> experienceProvider;

  private final Provider<VideoQualityPreferences> videoQualityPreferencesProvider;

  /**
   * Supplies the Playable passed to the presenter under the parameter name model. It is fetched
   * fresh for each presenter, and this factory does not check or convert it.
   */
  private final Provider<Playable> modelProvider;

  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  private final Provider<TheatreModeTracker> theatreModeTrackerProvider;

  private final Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider;

  private final Provider<ChatSettingsTracker> chatSettingsTrackerProvider;

  private final Provider<VodCountessUpdater> vodCountessUpdaterProvider;

  private final Provider<PlayableModelParser> playableModelParserProvider;

  private final Provider<RaidsAdPolicy> raidsAdPolicyProvider;

  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  /**
   * The Bundle is passed straight through. This factory neither reads it nor checks it for null or
   * missing keys.
   */
  private final Provider<Bundle> argumentsProvider;

  /**
   * Resolved eagerly like most fields. The configuration object is fetched once per presenter and
   * handed over unchanged.
   */
  private final Provider<LiveChannelPresenterConfiguration> configurationProvider;

  /**
   * Resolves to a StreamSettings.ConfigurablePlayer.Factory, so the presenter receives a factory
   * object from which it builds its settings, not the settings themselves.
   */
  private final Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider;

  private final Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider;

  private final Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider;

  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  /**
   * Holds a plain Provider, even though the name ends in LazyProvider. get() wraps it with
   * DoubleCheck.lazy, so the presenter receives a Lazy, and CreateClipPresenter is requested only
   * when that Lazy is first read.
   */
  private final Provider<CreateClipPresenter> createClipPresenterLazyProvider;

  /**
   * The field name ends in Provider and the type is also a provider class, so get() on this field
   * yields a PrimaryFragmentActivityBannerProvider object, which newInstance receives as
   * persistentBanner.
   */
  private final Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider;

  private final Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider;

  private final Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider;

  private final Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider;

  private final Provider<VideoDebugConfig> videoDebugConfigProvider;

  /**
   * Handled the same way as createClipPresenterLazyProvider. It is wrapped by DoubleCheck.lazy
   * inside get(), so no VideoDebugListPresenter is requested while the presenter is being built.
   */
  private final Provider<VideoDebugListPresenter> videoDebugListPresenterProvider;

  /**
   * Resolved eagerly. Building a LiveChannelPresenter therefore always obtains a
   * LiveAdsCoordinatorPresenter, whether or not the presenter later uses it.
   */
  private final Provider<LiveAdsCoordinatorPresenter> adsCoordinatorPresenterProvider;

  private final Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  private final Provider<CelebrationsPresenter> celebrationsPresenterProvider;

  /**
   * A second source of TwitchAccountManager, independent of accountManagerProvider. This class
   * calls get() on each one separately and does nothing to make them return the same object.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<NativePictureInPicturePresenter> nativePipPresenterProvider;

  private final Provider<PictureInPictureSettings> pipSettingsProvider;

  /**
   * Sits next to chromecastHelperProvider in purpose but is a separate binding. Both are resolved
   * eagerly and passed in different argument slots.
   */
  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  private final Provider<TwitchRadioPresenter> twitchRadioPresenterProvider;

  /**
   * Passed to the presenter as the Provider itself and not resolved in get(). Every call the
   * presenter makes on it is answered by this provider directly, so the presenter controls when a
   * SharePanelLiveChannelPresenter is produced and how often.
   */
  private final Provider<SharePanelLiveChannelPresenter> sharePanelLiveChannelPresenterProvider;

  /**
   * Also passed unresolved. A StreamSettingsPresenter is created or fetched only when the
   * presenter asks for one, and once for each time it asks.
   */
  private final Provider<StreamSettingsPresenter> streamSettingsPresenterProvider;

  private final Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider;

  /**
   * Yields a boxed Boolean, which get() unboxes into the primitive trackDeeplinkLatency parameter
   * of newInstance. If this provider returned null, get() would throw NullPointerException before
   * the presenter was constructed.
   */
  private final Provider<Boolean> trackDeeplinkLatencyProvider;

  private final Provider<ChatOverlayPresenter> chatOverlayPresenterProvider;

  private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;

  private final Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;

  private final Provider<ChatSettingsConfig> chatSettingsConfigProvider;

  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  /**
   * The field is named like the type it supplies. get() on this field returns a
   * PlayableChannelFollowingStatusProvider object, not a following status, and the presenter reads
   * the status from that object itself.
   */
  private final Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider;

  /**
   * Resolved eagerly, so a LiveChatPresenter is obtained every time a LiveChannelPresenter is
   * built.
   */
  private final Provider<LiveChatPresenter> liveChatPresenterProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  private final Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider;

  /**
   * As with playableChannelFollowingStatusProvider, get() returns a ChannelMetadataProvider
   * object, which is passed on under the same name.
   */
  private final Provider<ChannelMetadataProvider> channelMetadataProvider;

  /**
   * The first of several DataUpdater and DataProvider providers. Each has a different type
   * argument: PlayerMode, TheatreCoordinatorEvent, LiveChatEvent, TheatreCoordinatorRequest, Unit,
   * StreamModel, ChatVisibility and ChannelModel. Only those type arguments keep the bindings
   * apart, so changing one changes which object is injected.
   */
  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider;

  /**
   * get() here returns a DataProvider of LiveChatEvent, not an event. The presenter receives that
   * source object and reads events from it.
   */
  private final Provider<DataProvider<LiveChatEvent>> chatEventProvider;

  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider;

  private final Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider;

  /**
   * The field name ends in Provider and get() returns a LoadHomeFragmentDelayProvider object,
   * which is passed on unchanged.
   */
  private final Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider;

  /**
   * The third provider passed through unresolved. The experiment object in the next field is
   * resolved eagerly, so the presenter has the experiment at construction but creates the button
   * presenter only on request.
   */
  private final Provider<TheatreOverlaySubscribeButtonPresenter> theatreOverlaySubscribeButtonPresenterProvider;

  private final Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider;

  /**
   * A DataUpdater whose type argument is kotlin Unit. The values pushed through it carry no data
   * beyond the fact that an update happened.
   */
  private final Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider;

  private final Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider;

  private final Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider;

  private final Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider;

  /**
   * get() returns a PlayerModeProvider object. It is separate from playerModeUpdaterProvider,
   * which supplies a DataUpdater of PlayerMode.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider;

  /**
   * The only String dependency. It is resolved on each get() and passed as screenName, with no
   * check here for null or empty values.
   */
  private final Provider<String> screenNameProvider;

  private final Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider;

  private final Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider;

  /**
   * The last argument in every list. A new dependency added after it must be added in the same
   * position in the fields, the constructor, create, get() and newInstance.
   */
  private final Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider;

  /**
   * Stores each provider as given, without calling any of them and without null checks. A null
   * provider shows up only later: when get() dereferences it, or, for the deferred ones, when the
   * presenter uses it. The parameter order matches create and get() slot for slot.
   */
  public LiveChannelPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<StreamOverlayPresenter> streamOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Experience> experienceProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<Playable> modelProvider, Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<VodCountessUpdater> vodCountessUpdaterProvider,
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<RaidsAdPolicy> raidsAdPolicyProvider, Provider<IStreamApi> streamApiProvider,
      Provider<IChannelApi> channelApiProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<Bundle> argumentsProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
      Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CreateClipPresenter> createClipPresenterLazyProvider,
      Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider,
      Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<VideoDebugListPresenter> videoDebugListPresenterProvider,
      Provider<LiveAdsCoordinatorPresenter> adsCoordinatorPresenterProvider,
      Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<CelebrationsPresenter> celebrationsPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<TwitchRadioPresenter> twitchRadioPresenterProvider,
      Provider<SharePanelLiveChannelPresenter> sharePanelLiveChannelPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<Boolean> trackDeeplinkLatencyProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider,
      Provider<ChatSettingsConfig> chatSettingsConfigProvider,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<LiveChatPresenter> liveChatPresenterProvider, Provider<FmpTracker> fmpTrackerProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataProvider<LiveChatEvent>> chatEventProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider,
      Provider<TheatreOverlaySubscribeButtonPresenter> theatreOverlaySubscribeButtonPresenterProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider) {
    // Fields are assigned in parameter order, and each is final, so the set of providers cannot
    // change after construction.
    this.activityProvider = activityProvider;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
    this.streamOverlayPresenterProvider = streamOverlayPresenterProvider;
    this.metadataCoordinatorPresenterProvider = metadataCoordinatorPresenterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.experienceProvider = experienceProvider;
    this.videoQualityPreferencesProvider = videoQualityPreferencesProvider;
    this.modelProvider = modelProvider;
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.theatreModeTrackerProvider = theatreModeTrackerProvider;
    this.modelTheatreModeTrackerProvider = modelTheatreModeTrackerProvider;
    this.chatSettingsTrackerProvider = chatSettingsTrackerProvider;
    this.vodCountessUpdaterProvider = vodCountessUpdaterProvider;
    this.playableModelParserProvider = playableModelParserProvider;
    this.raidsAdPolicyProvider = raidsAdPolicyProvider;
    this.streamApiProvider = streamApiProvider;
    this.channelApiProvider = channelApiProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.argumentsProvider = argumentsProvider;
    this.configurationProvider = configurationProvider;
    this.settingsProviderFactoryProvider = settingsProviderFactoryProvider;
    this.ageGatingOverlayPresenterProvider = ageGatingOverlayPresenterProvider;
    this.subscriptionPresenterProvider = subscriptionPresenterProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    // Kept as a raw provider. The Lazy wrapper is built fresh in every get() call, so two
    // presenters from this factory never share a Lazy object. They may still share the underlying
    // CreateClipPresenter if the provider returns the same instance each time.
    this.createClipPresenterLazyProvider = createClipPresenterLazyProvider;
    this.persistentBannerProvider = persistentBannerProvider;
    this.playerVisibilityNotifierProvider = playerVisibilityNotifierProvider;
    this.ratingBannerPreferencesFileProvider = ratingBannerPreferencesFileProvider;
    this.recentlyWatchedPreferencesFileProvider = recentlyWatchedPreferencesFileProvider;
    this.videoDebugConfigProvider = videoDebugConfigProvider;
    // Stored raw for the same reason as createClipPresenterLazyProvider. It becomes a Lazy only
    // inside get().
    this.videoDebugListPresenterProvider = videoDebugListPresenterProvider;
    this.adsCoordinatorPresenterProvider = adsCoordinatorPresenterProvider;
    this.watchPartyCoordinatorPresenterProvider = watchPartyCoordinatorPresenterProvider;
    this.playerRouterProvider = playerRouterProvider;
    this.celebrationsPresenterProvider = celebrationsPresenterProvider;
    // Assigned independently of accountManagerProvider above, even though both have the same type.
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.nativePipPresenterProvider = nativePipPresenterProvider;
    this.pipSettingsProvider = pipSettingsProvider;
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.twitchRadioPresenterProvider = twitchRadioPresenterProvider;
    // This field and streamSettingsPresenterProvider are stored here and later handed to the
    // presenter as they are. The presenter ends up holding the same Provider objects this factory
    // received.
    this.sharePanelLiveChannelPresenterProvider = sharePanelLiveChannelPresenterProvider;
    this.streamSettingsPresenterProvider = streamSettingsPresenterProvider;
    this.privateCalloutsExperimentProvider = privateCalloutsExperimentProvider;
    // Stored as a Provider of the boxed Boolean. The unboxing to a primitive happens only in
    // get().
    this.trackDeeplinkLatencyProvider = trackDeeplinkLatencyProvider;
    this.chatOverlayPresenterProvider = chatOverlayPresenterProvider;
    this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.chatWidgetVisibilityObserverProvider = chatWidgetVisibilityObserverProvider;
    this.broadcastSettingsPubSubClientProvider = broadcastSettingsPubSubClientProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
    this.chatSettingsConfigProvider = chatSettingsConfigProvider;
    this.viewStateUpdaterProvider = viewStateUpdaterProvider;
    this.playableChannelFollowingStatusProvider = playableChannelFollowingStatusProvider;
    this.liveChatPresenterProvider = liveChatPresenterProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.theatreCoordinatorViewFactoryProvider = theatreCoordinatorViewFactoryProvider;
    this.channelMetadataProvider = channelMetadataProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
    this.theatreCoordinatorEventUpdaterProvider = theatreCoordinatorEventUpdaterProvider;
    this.chatEventProvider = chatEventProvider;
    this.theatreCoordinatorRequestProvider = theatreCoordinatorRequestProvider;
    this.pictureInPictureServiceStarterProvider = pictureInPictureServiceStarterProvider;
    this.loadHomeFragmentDelayProvider = loadHomeFragmentDelayProvider;
    // The third field that get() forwards without resolving.
    this.theatreOverlaySubscribeButtonPresenterProvider = theatreOverlaySubscribeButtonPresenterProvider;
    this.theatreOverlaySubscribeButtonExperimentProvider = theatreOverlaySubscribeButtonExperimentProvider;
    this.pipPreTransitionUpdaterProvider = pipPreTransitionUpdaterProvider;
    this.backgroundAudioPresenterProvider = backgroundAudioPresenterProvider;
    this.adPausedOverlayPresenterProvider = adPausedOverlayPresenterProvider;
    this.streamModelUpdaterProvider = streamModelUpdaterProvider;
    this.playerModeProvider = playerModeProvider;
    this.chatVisibilityUpdaterProvider = chatVisibilityUpdaterProvider;
    this.screenNameProvider = screenNameProvider;
    this.chatChannelModelUpdaterProvider = chatChannelModelUpdaterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.mediaNotificationPresenterProvider = mediaNotificationPresenterProvider;
    this.guestStarLiveGuestsPresenterProvider = guestStarLiveGuestsPresenterProvider;
    // The last assignment. From here on every field is set, and get() can be called any number of
    // times.
    this.playbackStateAdapterProvider = playbackStateAdapterProvider;
  }

  /**
   * Builds one new LiveChannelPresenter per call. 75 of the 80 providers are asked for a value
   * right here, in argument order, so any provider that creates objects does so each time this
   * runs. An exception from any provider ends the call before the presenter's constructor runs,
   * and the values already fetched are dropped.
   */
  @Override
  public LiveChannelPresenter get() {
    // For example, if a presenter built here never opens clip creation, the CreateClipPresenter
    // provider is never called, because only the Lazy from DoubleCheck.lazy holds it. By contrast,
    // liveChatPresenterProvider.get() has already run before newInstance starts. DoubleCheck.lazy
    // keeps the first value it obtains and returns it on later reads of the same Lazy.
    return newInstance(activityProvider.get(), streamPlayerPresenterProvider.get(), streamOverlayPresenterProvider.get(), metadataCoordinatorPresenterProvider.get(), accountManagerProvider.get(), chromecastHelperProvider.get(), experienceProvider.get(), videoQualityPreferencesProvider.get(), modelProvider.get(), playerOverlayTrackerProvider.get(), theatreModeTrackerProvider.get(), modelTheatreModeTrackerProvider.get(), chatSettingsTrackerProvider.get(), vodCountessUpdaterProvider.get(), playableModelParserProvider.get(), raidsAdPolicyProvider.get(), streamApiProvider.get(), channelApiProvider.get(), profileRouterProvider.get(), loginRouterProvider.get(), argumentsProvider.get(), configurationProvider.get(), settingsProviderFactoryProvider.get(), ageGatingOverlayPresenterProvider.get(), subscriptionPresenterProvider.get(), userSubscriptionsManagerProvider.get(), DoubleCheck.lazy(createClipPresenterLazyProvider), persistentBannerProvider.get(), playerVisibilityNotifierProvider.get(), ratingBannerPreferencesFileProvider.get(), recentlyWatchedPreferencesFileProvider.get(), videoDebugConfigProvider.get(), DoubleCheck.lazy(videoDebugListPresenterProvider), adsCoordinatorPresenterProvider.get(), watchPartyCoordinatorPresenterProvider.get(), playerRouterProvider.get(), celebrationsPresenterProvider.get(), twitchAccountManagerProvider.get(), nativePipPresenterProvider.get(), pipSettingsProvider.get(), chromecastPlayerProvider.get(), twitchRadioPresenterProvider.get(), sharePanelLiveChannelPresenterProvider, streamSettingsPresenterProvider, privateCalloutsExperimentProvider.get(), trackDeeplinkLatencyProvider.get(), chatOverlayPresenterProvider.get(), theatreLayoutPreferencesProvider.get(), landscapeChatHelperProvider.get(), chatWidgetVisibilityObserverProvider.get(), broadcastSettingsPubSubClientProvider.get(), reportDialogRouterProvider.get(), streamUpdatePubSubClientProvider.get(), chatSettingsConfigProvider.get(), viewStateUpdaterProvider.get(), playableChannelFollowingStatusProvider.get(), liveChatPresenterProvider.get(), fmpTrackerProvider.get(), theatreCoordinatorViewFactoryProvider.get(), channelMetadataProvider.get(), playerModeUpdaterProvider.get(), theatreCoordinatorEventUpdaterProvider.get(), chatEventProvider.get(), theatreCoordinatorRequestProvider.get(), pictureInPictureServiceStarterProvider.get(), loadHomeFragmentDelayProvider.get(), theatreOverlaySubscribeButtonPresenterProvider, theatreOverlaySubscribeButtonExperimentProvider.get(), pipPreTransitionUpdaterProvider.get(), backgroundAudioPresenterProvider.get(), adPausedOverlayPresenterProvider.get(), streamModelUpdaterProvider.get(), playerModeProvider.get(), chatVisibilityUpdaterProvider.get(), screenNameProvider.get(), chatChannelModelUpdaterProvider.get(), fragmentRouterProvider.get(), mediaNotificationPresenterProvider.get(), guestStarLiveGuestsPresenterProvider.get(), playbackStateAdapterProvider.get());
  }

  /**
   * A static entry point that takes the same 80 providers in the same order as the constructor. It
   * only forwards them, so it adds no caching, validation or scoping of its own.
   */
  public static LiveChannelPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider,
      Provider<StreamOverlayPresenter> streamOverlayPresenterProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Experience> experienceProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<Playable> modelProvider, Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<TheatreModeTracker> theatreModeTrackerProvider,
      Provider<ModelTheatreModeTracker> modelTheatreModeTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<VodCountessUpdater> vodCountessUpdaterProvider,
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<RaidsAdPolicy> raidsAdPolicyProvider, Provider<IStreamApi> streamApiProvider,
      Provider<IChannelApi> channelApiProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<Bundle> argumentsProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
      Provider<AgeGatingOverlayPresenter> ageGatingOverlayPresenterProvider,
      Provider<ITheatreSubscriptionPresenter> subscriptionPresenterProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CreateClipPresenter> createClipPresenterLazyProvider,
      Provider<PrimaryFragmentActivityBannerProvider> persistentBannerProvider,
      Provider<PlayerVisibilityNotifier> playerVisibilityNotifierProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<VideoDebugConfig> videoDebugConfigProvider,
      Provider<VideoDebugListPresenter> videoDebugListPresenterProvider,
      Provider<LiveAdsCoordinatorPresenter> adsCoordinatorPresenterProvider,
      Provider<WatchPartyCoordinatorPresenter> watchPartyCoordinatorPresenterProvider,
      Provider<PlayerRouter> playerRouterProvider,
      Provider<CelebrationsPresenter> celebrationsPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<PictureInPictureSettings> pipSettingsProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<TwitchRadioPresenter> twitchRadioPresenterProvider,
      Provider<SharePanelLiveChannelPresenter> sharePanelLiveChannelPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<Boolean> trackDeeplinkLatencyProvider,
      Provider<ChatOverlayPresenter> chatOverlayPresenterProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<BroadcastSettingsPubSubClient> broadcastSettingsPubSubClientProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider,
      Provider<ChatSettingsConfig> chatSettingsConfigProvider,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<PlayableChannelFollowingStatusProvider> playableChannelFollowingStatusProvider,
      Provider<LiveChatPresenter> liveChatPresenterProvider, Provider<FmpTracker> fmpTrackerProvider,
      Provider<TheatreCoordinatorViewFactory> theatreCoordinatorViewFactoryProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider,
      Provider<DataProvider<LiveChatEvent>> chatEventProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<LoadHomeFragmentDelayProvider> loadHomeFragmentDelayProvider,
      Provider<TheatreOverlaySubscribeButtonPresenter> theatreOverlaySubscribeButtonPresenterProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider,
      Provider<DataUpdater<Unit>> pipPreTransitionUpdaterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<AdPausedOverlayPresenter> adPausedOverlayPresenterProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<ChatVisibility>> chatVisibilityUpdaterProvider,
      Provider<String> screenNameProvider,
      Provider<DataUpdater<ChannelModel>> chatChannelModelUpdaterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider) {
    // Forwards arguments by position. A reordering that keeps the types compatible, such as
    // exchanging the two TwitchAccountManager providers, still compiles but hands the presenter
    // the wrong objects.
    return new LiveChannelPresenter_Factory(activityProvider, streamPlayerPresenterProvider, streamOverlayPresenterProvider, metadataCoordinatorPresenterProvider, accountManagerProvider, chromecastHelperProvider, experienceProvider, videoQualityPreferencesProvider, modelProvider, playerOverlayTrackerProvider, theatreModeTrackerProvider, modelTheatreModeTrackerProvider, chatSettingsTrackerProvider, vodCountessUpdaterProvider, playableModelParserProvider, raidsAdPolicyProvider, streamApiProvider, channelApiProvider, profileRouterProvider, loginRouterProvider, argumentsProvider, configurationProvider, settingsProviderFactoryProvider, ageGatingOverlayPresenterProvider, subscriptionPresenterProvider, userSubscriptionsManagerProvider, createClipPresenterLazyProvider, persistentBannerProvider, playerVisibilityNotifierProvider, ratingBannerPreferencesFileProvider, recentlyWatchedPreferencesFileProvider, videoDebugConfigProvider, videoDebugListPresenterProvider, adsCoordinatorPresenterProvider, watchPartyCoordinatorPresenterProvider, playerRouterProvider, celebrationsPresenterProvider, twitchAccountManagerProvider, nativePipPresenterProvider, pipSettingsProvider, chromecastPlayerProvider, twitchRadioPresenterProvider, sharePanelLiveChannelPresenterProvider, streamSettingsPresenterProvider, privateCalloutsExperimentProvider, trackDeeplinkLatencyProvider, chatOverlayPresenterProvider, theatreLayoutPreferencesProvider, landscapeChatHelperProvider, chatWidgetVisibilityObserverProvider, broadcastSettingsPubSubClientProvider, reportDialogRouterProvider, streamUpdatePubSubClientProvider, chatSettingsConfigProvider, viewStateUpdaterProvider, playableChannelFollowingStatusProvider, liveChatPresenterProvider, fmpTrackerProvider, theatreCoordinatorViewFactoryProvider, channelMetadataProvider, playerModeUpdaterProvider, theatreCoordinatorEventUpdaterProvider, chatEventProvider, theatreCoordinatorRequestProvider, pictureInPictureServiceStarterProvider, loadHomeFragmentDelayProvider, theatreOverlaySubscribeButtonPresenterProvider, theatreOverlaySubscribeButtonExperimentProvider, pipPreTransitionUpdaterProvider, backgroundAudioPresenterProvider, adPausedOverlayPresenterProvider, streamModelUpdaterProvider, playerModeProvider, chatVisibilityUpdaterProvider, screenNameProvider, chatChannelModelUpdaterProvider, fragmentRouterProvider, mediaNotificationPresenterProvider, guestStarLiveGuestsPresenterProvider, playbackStateAdapterProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, so it can be called without any
   * providers. The caller must still supply Lazy wrappers for the clip and debug-list presenters
   * and Provider objects for the share panel, stream settings and overlay subscribe button
   * presenters. trackDeeplinkLatency is a primitive boolean here, which is why get() has to unbox
   * the provider's Boolean.
   */
  public static LiveChannelPresenter newInstance(FragmentActivity activity,
      StreamPlayerPresenter streamPlayerPresenter,
      StreamOverlayPresenter streamOverlayPresenter,
      MetadataCoordinatorPresenter metadataCoordinatorPresenter,
      TwitchAccountManager accountManager, ChromecastHelper chromecastHelper, Experience experience,
      VideoQualityPreferences videoQualityPreferences, Playable model,
      PlayerOverlayTracker playerOverlayTracker, TheatreModeTracker theatreModeTracker,
      ModelTheatreModeTracker modelTheatreModeTracker, ChatSettingsTracker chatSettingsTracker,
      VodCountessUpdater vodCountessUpdater, PlayableModelParser playableModelParser,
      RaidsAdPolicy raidsAdPolicy, IStreamApi streamApi, IChannelApi channelApi,
      ProfileRouter profileRouter, LoginRouter loginRouter, Bundle arguments,
      LiveChannelPresenterConfiguration configuration,
      StreamSettings.ConfigurablePlayer.Factory settingsProviderFactory,
      AgeGatingOverlayPresenter ageGatingOverlayPresenter,
      ITheatreSubscriptionPresenter subscriptionPresenter,
      UserSubscriptionsManager userSubscriptionsManager,
      Lazy<CreateClipPresenter> createClipPresenterLazy,
      PrimaryFragmentActivityBannerProvider persistentBanner,
      PlayerVisibilityNotifier playerVisibilityNotifier,
      RatingBannerPreferencesFile ratingBannerPreferencesFile,
      RecentlyWatchedPreferencesFile recentlyWatchedPreferencesFile,
      VideoDebugConfig videoDebugConfig, Lazy<VideoDebugListPresenter> videoDebugListPresenterLazy,
      LiveAdsCoordinatorPresenter adsCoordinatorPresenter,
      WatchPartyCoordinatorPresenter watchPartyCoordinatorPresenter, PlayerRouter playerRouter,
      CelebrationsPresenter celebrationsPresenter, TwitchAccountManager twitchAccountManager,
      NativePictureInPicturePresenter nativePipPresenter, PictureInPictureSettings pipSettings,
      ChromecastPlayer chromecastPlayer, TwitchRadioPresenter twitchRadioPresenter,
      Provider<SharePanelLiveChannelPresenter> sharePanelLiveChannelPresenterProvider,
      Provider<StreamSettingsPresenter> streamSettingsPresenterProvider,
      PrivateCalloutsExperiment privateCalloutsExperiment, boolean trackDeeplinkLatency,
      ChatOverlayPresenter chatOverlayPresenter, TheatreLayoutPreferences theatreLayoutPreferences,
      LandscapeChatHelper landscapeChatHelper,
      ChatWidgetVisibilityObserver chatWidgetVisibilityObserver,
      BroadcastSettingsPubSubClient broadcastSettingsPubSubClient,
      ReportDialogRouter reportDialogRouter, StreamUpdatePubSubClient streamUpdatePubSubClient,
      ChatSettingsConfig chatSettingsConfig, PlayerCoordinatorViewStateUpdater viewStateUpdater,
      PlayableChannelFollowingStatusProvider playableChannelFollowingStatusProvider,
      LiveChatPresenter liveChatPresenter, FmpTracker fmpTracker,
      TheatreCoordinatorViewFactory theatreCoordinatorViewFactory,
      ChannelMetadataProvider channelMetadataProvider,
      DataUpdater<PlayerMode> playerModeUpdater,
      DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorEventUpdater,
      DataProvider<LiveChatEvent> chatEventProvider,
      DataProvider<TheatreCoordinatorRequest> theatreCoordinatorRequestProvider,
      PictureInPictureServiceStarter pictureInPictureServiceStarter,
      LoadHomeFragmentDelayProvider loadHomeFragmentDelayProvider,
      Provider<TheatreOverlaySubscribeButtonPresenter> theatreOverlaySubscribeButtonPresenterProvider,
      TheatreOverlaySubscribeButtonExperiment theatreOverlaySubscribeButtonExperiment,
      DataUpdater<Unit> pipPreTransitionUpdater,
      BackgroundAudioPresenter backgroundAudioPresenter,
      AdPausedOverlayPresenter adPausedOverlayPresenter,
      DataUpdater<StreamModel> streamModelUpdater, PlayerModeProvider playerModeProvider,
      DataUpdater<ChatVisibility> chatVisibilityUpdater, String screenName,
      DataUpdater<ChannelModel> chatChannelModelUpdater, IFragmentRouter fragmentRouter,
      MediaNotificationPresenter mediaNotificationPresenter,
      GuestStarLiveGuestsPresenter guestStarLiveGuestsPresenter,
      LiveForegroundPlaybackStateAdapter playbackStateAdapter) {
    // Passes every argument through unchanged, in the order LiveChannelPresenter's constructor
    // expects. The compiler checks only types, so neighbours of the same type, such as the two
    // account managers, depend on their position alone.
    return new LiveChannelPresenter(activity, streamPlayerPresenter, streamOverlayPresenter, metadataCoordinatorPresenter, accountManager, chromecastHelper, experience, videoQualityPreferences, model, playerOverlayTracker, theatreModeTracker, modelTheatreModeTracker, chatSettingsTracker, vodCountessUpdater, playableModelParser, raidsAdPolicy, streamApi, channelApi, profileRouter, loginRouter, arguments, configuration, settingsProviderFactory, ageGatingOverlayPresenter, subscriptionPresenter, userSubscriptionsManager, createClipPresenterLazy, persistentBanner, playerVisibilityNotifier, ratingBannerPreferencesFile, recentlyWatchedPreferencesFile, videoDebugConfig, videoDebugListPresenterLazy, adsCoordinatorPresenter, watchPartyCoordinatorPresenter, playerRouter, celebrationsPresenter, twitchAccountManager, nativePipPresenter, pipSettings, chromecastPlayer, twitchRadioPresenter, sharePanelLiveChannelPresenterProvider, streamSettingsPresenterProvider, privateCalloutsExperiment, trackDeeplinkLatency, chatOverlayPresenter, theatreLayoutPreferences, landscapeChatHelper, chatWidgetVisibilityObserver, broadcastSettingsPubSubClient, reportDialogRouter, streamUpdatePubSubClient, chatSettingsConfig, viewStateUpdater, playableChannelFollowingStatusProvider, liveChatPresenter, fmpTracker, theatreCoordinatorViewFactory, channelMetadataProvider, playerModeUpdater, theatreCoordinatorEventUpdater, chatEventProvider, theatreCoordinatorRequestProvider, pictureInPictureServiceStarter, loadHomeFragmentDelayProvider, theatreOverlaySubscribeButtonPresenterProvider, theatreOverlaySubscribeButtonExperiment, pipPreTransitionUpdater, backgroundAudioPresenter, adPausedOverlayPresenter, streamModelUpdater, playerModeProvider, chatVisibilityUpdater, screenName, chatChannelModelUpdater, fragmentRouter, mediaNotificationPresenter, guestStarLiveGuestsPresenter, playbackStateAdapter);
  }
}
