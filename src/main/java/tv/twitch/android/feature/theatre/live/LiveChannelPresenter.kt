/*
 * Drives a live-channel theatre screen on top of the shared player coordinator. Construction
 * registers the child presenters for lifecycle events and starts resolving the stream
 * asynchronously. On success, onStreamLoaded stores the model in streamModel and pushes it to
 * streamModelUpdater, then wires the player, overlay, metadata, chat, subscriptions, pubsub
 * updates and playback; on failure it shows the network error. The view can attach before or after
 * that point, so onViewAttached and onStreamLoaded each do the ads and thumbnail binding that
 * needs both. Playback, settings, popout, clips and background audio read streamModel and return
 * early while it is null; Share is also ignored until then.
 */
package tv.twitch.android.feature.theatre.live

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.fragments.LoadHomeFragmentDelayProvider
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter
import tv.twitch.android.feature.theatre.ModelTheatreModeTracker
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorPresenter
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsPubSubClient
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter
import tv.twitch.android.feature.theatre.metadata.VideoMetadataModel
import tv.twitch.android.feature.theatre.radio.TwitchRadioPresenter
import tv.twitch.android.feature.theatre.vod.VodCountessUpdater
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter
import tv.twitch.android.shared.background.audio.media.adapter.LiveForegroundPlaybackStateAdapter
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment
import tv.twitch.android.shared.celebrations.ui.CelebrationsPresenter
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsAdPolicy
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.ChromecastPlayer
import tv.twitch.android.shared.chromecast.model.ChromecastCustomData
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.overlay.OverlayLayoutConfiguration
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelLiveChannelPresenter
import tv.twitch.android.shared.stream.preloader.ChannelMetadataProvider
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.overlay.TheatreOverlaySubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.util.flow

/**
 * The classic live theatre: one channel's stream (or the stream it hosts, or a multi-stream's
 * primary stream) with its chat, metadata, ads and the live-only panels. The stream is resolved
 * from the opened playable, filled in with the channel's metadata and then played whenever the
 * screen is active.
 */
@JvmSuppressWildcards
class LiveChannelPresenter @Inject constructor(
    activity: FragmentActivity,
    private val streamPlayerPresenter: StreamPlayerPresenter,
    private val streamOverlayPresenter: StreamOverlayPresenter,
    metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val accountManager: TwitchAccountManager,
    private val chromecastHelper: ChromecastHelper,
    experience: Experience,
    private val videoQualityPreferences: VideoQualityPreferences,
    private val model: Playable,
    playerOverlayTracker: PlayerOverlayTracker,
    theatreModeTracker: TheatreModeTracker,
    modelTheatreModeTracker: ModelTheatreModeTracker,
    chatSettingsTracker: ChatSettingsTracker,
    private val vodCountessUpdater: VodCountessUpdater,
    private val playableModelParser: PlayableModelParser,
    private val raidsAdPolicy: RaidsAdPolicy,
    private val streamApi: IStreamApi,
    private val channelApi: IChannelApi,
    private val profileRouter: ProfileRouter,
    private val loginRouter: LoginRouter,
    private val arguments: Bundle,
    private val configuration: LiveChannelPresenterConfiguration,
    private val settingsProviderFactory: StreamSettings.ConfigurablePlayer.Factory,
    private val ageGatingOverlayPresenter: AgeGatingOverlayPresenter,
    subscriptionPresenter: ITheatreSubscriptionPresenter,
    userSubscriptionsManager: UserSubscriptionsManager,
    createClipPresenterLazy: Lazy<CreateClipPresenter>,
    persistentBanner: PrimaryFragmentActivityBannerProvider,
    private val playerVisibilityNotifier: PlayerVisibilityNotifier,
    ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    private val recentlyWatchedPreferencesFile: RecentlyWatchedPreferencesFile,
    videoDebugConfig: VideoDebugConfig,
    videoDebugListPresenterLazy: Lazy<VideoDebugListPresenter>,
    private val adsCoordinatorPresenter: LiveAdsCoordinatorPresenter,
    private val watchPartyCoordinatorPresenter: WatchPartyCoordinatorPresenter,
    private val playerRouter: PlayerRouter,
    private val celebrationsPresenter: CelebrationsPresenter,
    private val twitchAccountManager: TwitchAccountManager,
    nativePipPresenter: NativePictureInPicturePresenter,
    pipSettings: PictureInPictureSettings,
    private val chromecastPlayer: ChromecastPlayer,
    private val twitchRadioPresenter: TwitchRadioPresenter,
    private val sharePanelLiveChannelPresenterProvider: Provider<SharePanelLiveChannelPresenter>,
    streamSettingsPresenterProvider: Provider<StreamSettingsPresenter>,
    private val privateCalloutsExperiment: PrivateCalloutsExperiment,
    @Named("ShouldTrackDeeplinkLatency") trackDeeplinkLatency: Boolean,
    chatOverlayPresenter: ChatOverlayPresenter,
    theatreLayoutPreferences: TheatreLayoutPreferences,
    landscapeChatHelper: LandscapeChatHelper,
    chatWidgetVisibilityObserver: ChatWidgetVisibilityObserver,
    private val broadcastSettingsPubSubClient: BroadcastSettingsPubSubClient,
    private val reportDialogRouter: ReportDialogRouter,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient,
    private val chatSettingsConfig: ChatSettingsConfig,
    viewStateUpdater: PlayerCoordinatorViewStateUpdater,
    playableChannelFollowingStatusProvider: PlayableChannelFollowingStatusProvider,
    private val liveChatPresenter: LiveChatPresenter,
    private val fmpTracker: FmpTracker,
    theatreCoordinatorViewFactory: TheatreCoordinatorViewFactory,
    private val channelMetadataProvider: ChannelMetadataProvider,
    playerModeUpdater: DataUpdater<PlayerMode>,
    theatreCoordinatorEventUpdater: DataUpdater<TheatreCoordinatorEvent>,
    private val chatEventProvider: DataProvider<LiveChatEvent>,
    theatreCoordinatorRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val pictureInPictureServiceStarter: PictureInPictureServiceStarter,
    private val loadHomeFragmentDelayProvider: LoadHomeFragmentDelayProvider,
    private val theatreOverlaySubscribeButtonPresenterProvider: Provider<TheatreOverlaySubscribeButtonPresenter>,
    private val theatreOverlaySubscribeButtonExperiment: TheatreOverlaySubscribeButtonExperiment,
    @Named("pipPreTransition") pipPreTransitionUpdater: DataUpdater<Unit>,
    private val backgroundAudioPresenter: BackgroundAudioPresenter,
    private val adPausedOverlayPresenter: AdPausedOverlayPresenter,
    private val streamModelUpdater: DataUpdater<StreamModel>,
    playerModeProvider: PlayerModeProvider,
    chatVisibilityUpdater: DataUpdater<ChatVisibility>,
    @Named("screenName") private val screenName: String,
    @Named("chatChannelModel") chatChannelModelUpdater: DataUpdater<ChannelModel>,
    fragmentRouter: IFragmentRouter,
    private val mediaNotificationPresenter: MediaNotificationPresenter,
    private val guestStarLiveGuestsPresenter: GuestStarLiveGuestsPresenter,
    private val playbackStateAdapter: LiveForegroundPlaybackStateAdapter
) : PlayerCoordinatorPresenter(
    activity,
    streamPlayerPresenter,
    streamOverlayPresenter.overlayLayoutController,
    streamOverlayPresenter.getPlayerOverlayEventsSubject(),
    metadataCoordinatorPresenter,
    chromecastHelper,
    playerOverlayTracker,
    theatreModeTracker,
    modelTheatreModeTracker,
    chatSettingsTracker,
    videoQualityPreferences,
    fragmentRouter,
    playerRouter,
    experience = experience,
    chatOverlayPresenter = chatOverlayPresenter,
    theatreSubscriptionPresenter = subscriptionPresenter,
    userSubscriptionsManager = userSubscriptionsManager,
    createClipPresenterLazy = createClipPresenterLazy,
    persistentBannerProvider = persistentBanner,
    playerVisibilityNotifier = playerVisibilityNotifier,
    ratingBannerPreferencesFile = ratingBannerPreferencesFile,
    recentlyWatchedPreferencesFile = recentlyWatchedPreferencesFile,
    videoDebugConfig = videoDebugConfig,
    videoDebugListPresenterLazy = videoDebugListPresenterLazy,
    nativePipPresenter = nativePipPresenter,
    pipSettings = pipSettings,
    streamSettingsPresenterProvider = streamSettingsPresenterProvider,
    trackDeeplinkLatency = trackDeeplinkLatency,
    theatreLayoutPreferences = theatreLayoutPreferences,
    landscapeChatHelper = landscapeChatHelper,
    chatWidgetVisibilityObserver = chatWidgetVisibilityObserver,
    viewStateUpdater = viewStateUpdater,
    playableChannelFollowingStatusProvider = playableChannelFollowingStatusProvider,
    theatreCoordinatorViewFactory = theatreCoordinatorViewFactory,
    playerModeUpdater = playerModeUpdater,
    theatreCoordinatorEventUpdater = theatreCoordinatorEventUpdater,
    theatreCoordinatorRequestProvider = theatreCoordinatorRequestProvider,
    pipPreTransitionUpdater = pipPreTransitionUpdater,
    playerModeProvider = playerModeProvider,
    chatVisibilityUpdater = chatVisibilityUpdater,
    chatChannelModelUpdater = chatChannelModelUpdater
) {

    /** The stream being played, once resolved; null while it loads or when it could not be. */
    var streamModel: StreamModel? = null
        // Only this class writes it: once in onStreamLoaded and again on each broadcast-settings
        // update, so outside readers always see the latest title and category rather than the
        // opened playable.
        private set

    // Built on first access (the first Share event), so the provider is asked only once. The
    // bottom sheet is registered only if a view is attached at that moment; this class does not
    // register it on a later attach.
    private val sharePanelPresenter: SharePanelLiveChannelPresenter by lazy {
        sharePanelLiveChannelPresenterProvider.get().also { presenter ->
            registerSubPresenterForLifecycleEvents(presenter)
            playerCoordinatorViewDelegate?.bottomSheetViewDelegate?.let { presenter.registerBottomSheet(it) }
        }
    }

    // Always the playable the screen was opened with, even when resolveStream plays a different
    // stream for a hosted or multi-stream configuration.
    override fun getPlayableModel(): Playable = model

    init {
        // These children get the coordinator's lifecycle events from construction on;
        // sharePanelPresenter joins the same mechanism later, when it is first built.
        registerSubPresentersForLifecycleEvents(
            liveChatPresenter,
            adsCoordinatorPresenter,
            watchPartyCoordinatorPresenter,
            celebrationsPresenter,
            twitchRadioPresenter,
            ageGatingOverlayPresenter,
            adPausedOverlayPresenter,
            backgroundAudioPresenter,
            mediaNotificationPresenter,
            guestStarLiveGuestsPresenter
        )

        // Runs once per presenter, before any view may exist. A failure anywhere in the chain,
        // including the metadata fill-in, ends in the network error UI and leaves streamModel
        // null, so play, settings, popout, clips and background audio stay no-ops for this screen.
        resolveStream().asyncSubscribe(
            onSuccess = { onStreamLoaded(it) },
            onError = { showPlayerErrorUI(tv.twitch.android.core.strings.R.string.network_error) }
        )

        // Chat asks for coordinator layout changes through this provider; onLiveChatEvent drops
        // any event that arrives while no view is attached.
        chatEventProvider.dataObserver().directSubscribe { onLiveChatEvent(it) }

        // The live guests list shows over the chat, and leaves it when it hides.
        guestStarLiveGuestsPresenter.visibilityObserver.directSubscribe { (state, guests) ->
            if (state.isVisible && guests != null) chatOverlayPresenter.show(guests) else chatOverlayPresenter.hide()
        }
    }

    /**
     * The stream this screen plays: the multi-stream's primary stream, the hosted channel's
     * stream, or the opened stream; a stream known only by its channel is fetched first. The
     * channel's metadata fills in what the model lacks.
     */
    private fun resolveStream(): Single<StreamModel> {
        // The configuration is checked before the model, so a multi-stream ignores the opened
        // playable entirely. Example: a SingleLiveChannel opened with a PartialStreamModel for
        // channel 42 makes one getStream(42) call; opened with a full StreamModel it makes no
        // network call at all.
        val stream: Single<StreamModel> = when (configuration) {
            is LiveChannelPresenterConfiguration.MultiChannel -> Single.just(configuration.primaryStream)
            is LiveChannelPresenterConfiguration.SingleHostedChannel ->
                configuration.hostedStream.hostedStream?.let { Single.just(it) }
                    ?: streamApi.getStream(configuration.hostedStream.channelId)
            // For a HostedStreamModel the embedded hostedStream wins when present; otherwise the
            // model's own channelId is fetched. Any other playable has its channel id read by
            // playableModelParser.
            LiveChannelPresenterConfiguration.SingleLiveChannel -> when (model) {
                is StreamModel -> Single.just(model)
                is PartialStreamModel -> streamApi.getStream(model.channelId)
                is HostedStreamModel -> model.hostedStream?.let { Single.just(it) } ?: streamApi.getStream(model.channelId)
                else -> streamApi.getStream(playableModelParser.getChannelId(model))
            }
        }
        // Every branch, including ready-made models, passes through the metadata provider, so
        // onStreamLoaded receives whatever stream that call emits, not the raw one.
        return stream.flatMap { channelMetadataProvider.updateModelWithMetadata(it) }
    }

    // Order matters: the stored model and the updater are set first so every later step and every
    // listener of the push sees the new stream; the active-screen hook that starts playback is
    // added last, after chat and pubsub are running.
    private fun onStreamLoaded(stream: StreamModel) {
        streamModel = stream
        // channelModel lives in the base coordinator; setting it from the resolved stream gives
        // shared code the played channel, which can differ from the opened playable's for a hosted
        // or multi-stream configuration.
        channelModel = stream.channel
        streamModelUpdater.pushUpdate(stream)

        // The player must know the stream before the active observer below can call play on it.
        streamPlayerPresenter.initializeWithStreamModel(stream)
        // Only a MultiChannel configuration uses the multi-stream overlay layout; the hosted and
        // single live configurations both use the plain stream layout.
        streamOverlayPresenter.bindConfiguration(
            if (configuration is LiveChannelPresenterConfiguration.MultiChannel) OverlayLayoutConfiguration.MultiStream(stream, null)
            else OverlayLayoutConfiguration.Stream(stream)
        )
        // Covers a view that attached before the stream resolved; when the view attaches later
        // instead, onViewAttached makes the same call with the stored streamModel.
        playerCoordinatorViewDelegate?.let { attachLiveAds(it, stream) }
        setMetadata(VideoMetadataModel.fromLiveStream(stream), stream.channel)
        // The sticky bar is bound only for configurations that ask for it, and it is never unbound
        // here.
        if (configuration.shouldShowStickyMetadataBar) {
            getMetadataCoordinatorPresenter().bindStickyMetadataPresenter(stream)
        }
        // Skipped when the stream has no preview URL or no view is attached yet; onViewAttached
        // repeats the same check for a late view.
        if (configuration.shouldShowLoadingThumbnail) {
            stream.previewImageURL?.let { playerCoordinatorViewDelegate?.setPlaceholderThumbnail(it) }
        }
        setChannelForSubscriptions(stream.channel)
        ageGatingOverlayPresenter.setChannelModel(stream.channel)
        celebrationsPresenter.bind(stream.channelId)
        // toLongOrNull turns a missing or non-numeric gameId into null: "509658" gives 509658,
        // "abc" gives null.
        recentlyWatchedPreferencesFile.addGameIdToRecentlyWatched(stream.gameId?.toLongOrNull())

        // Chat is initialized, started and given its tier-3 UI in this order, each call with the
        // resolved stream's channel rather than the opened playable's.
        liveChatPresenter.initializeForStreamModel(stream, stream.channel)
        liveChatPresenter.startChat(stream, stream.channel)
        liveChatPresenter.inflateAndBindTier3UI(stream.channel)

        // Pubsub subscriptions start only here, so a failed resolution never opens them.
        observeStreamUpdates(stream)

        // Playback starts each time the screen becomes active, once an age-gated channel has
        // been confirmed.
        onActiveObserver().directSubscribe { active ->
            if (active) {
                // The age check runs on every activation. For a gated channel, play waits for the
                // first true verification, and the wait is tied to DisposeOn.INACTIVE, so a later
                // activation sets it up again.
                if (ageGatingOverlayPresenter.streamIsAgeGated(stream.channel)) {
                    ageGatingOverlayPresenter.hasVerifiedAgeObserver().filter { it }.take(1)
                        .directSubscribe(DisposeOn.INACTIVE) { play(currentPlayerMode, videoQualityPreferences.videoQualityPref) }
                } else {
                    // currentPlayerMode and the quality preference are read at activation time, so
                    // coming back to the screen plays in the mode and quality chosen last.
                    play(currentPlayerMode, videoQualityPreferences.videoQualityPref)
                }
            }
        }
    }

    /** Viewer counts and title/category changes reach the overlay and the shared stream model. */
    private fun observeStreamUpdates(stream: StreamModel) {
        // Both pubsub topics are keyed by the channel id as a decimal string, e.g. 42 becomes
        // "42".
        val channelId = stream.channelId.toString()
        streamUpdatePubSubClient.streamViewerCountUpdates(channelId).asyncSubscribe { count ->
            streamOverlayPresenter.updateViewerCount(count)
        }
        broadcastSettingsPubSubClient.broadcastSettingsUpdates(channelId).asyncSubscribe { update ->
            val updated = (streamModel ?: stream).copy(game = update.game, gameId = update.gameId.toString(), title = update.title)
            streamModel = updated
            // Pushed again so every listener of streamModelUpdater sees the new title and
            // category; the overlay and metadata are then refreshed from the updated copy.
            streamModelUpdater.pushUpdate(updated)
            streamOverlayPresenter.updateStreamTitle()
            setMetadata(VideoMetadataModel.fromLiveStream(updated), updated.channel)
        }
    }

    override fun onViewAttached(coordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        // The base coordinator attaches first, so its containers exist before the children below
        // are inflated into them.
        super.onViewAttached(coordinatorViewDelegate)
        streamOverlayPresenter.inflateViewDelegate(coordinatorViewDelegate.playerOverlayContainer)
        // Chat receives all four containers before inflating its UI.
        liveChatPresenter.attachViewContainers(
            coordinatorViewDelegate.chatViewContainer,
            coordinatorViewDelegate.chatOverlayViewContainer,
            coordinatorViewDelegate.widgetContainer,
            coordinatorViewDelegate.privateCalloutsContainer
        )
        liveChatPresenter.inflateAndBindUI()
        twitchRadioPresenter.setViewDelegateContainer(coordinatorViewDelegate.twitchRadioContainer)
        // The age gate sits in the player overlay container, the same one the stream overlay and
        // celebrations use.
        ageGatingOverlayPresenter.setViewDelegateContainer(ViewDelegateContainer(coordinatorViewDelegate.playerOverlayContainer))
        // Celebrations play over the video.
        celebrationsPresenter.attachViewToContainer(coordinatorViewDelegate.playerOverlayContainer)
        // A single stream's ads (multiplayer ads with them) attach once the stream is known; a multi-stream's
        // players are not the ads player.
        if (streamPlayerPresenter is AdsPlayerPresenter) {
            // streamModel is still null when the view attaches before resolution; onStreamLoaded
            // then does this attach itself.
            streamModel?.let { attachLiveAds(coordinatorViewDelegate, it) }
        } else {
            // This branch binds whether or not the stream has resolved yet.
            adsCoordinatorPresenter.bindMultiplayerAds(coordinatorViewDelegate)
        }
        // Same thumbnail rule as onStreamLoaded, applied here for a view that attached after the
        // stream resolved.
        streamModel?.let { stream ->
            stream.previewImageURL?.takeIf { configuration.shouldShowLoadingThumbnail }?.let {
                coordinatorViewDelegate.setPlaceholderThumbnail(it)
            }
        }
    }

    /** Live prerolls and midrolls play in the player's ad frame, with the stream's ad overlay, SureStream and Pbyp. */
    private fun attachLiveAds(coordinatorViewDelegate: PlayerCoordinatorViewDelegate, stream: StreamModel) {
        // Returns without attaching anything when the player is not an AdsPlayerPresenter, so the
        // call from onStreamLoaded does nothing for other players.
        val adsPlayerPresenter = streamPlayerPresenter as? AdsPlayerPresenter ?: return
        // The SureStream flag comes only from successful manifests, mapped to hasSurestreamAds and
        // deduplicated, so the coordinator hears of a change only when the flag flips: true, true,
        // false emits true, false.
        adsCoordinatorPresenter.attachForLiveStream(
            coordinatorViewDelegate,
            adsPlayerPresenter.playerMetadataObserver(),
            adsPlayerPresenter.manifestObservable
                .ofType(ManifestResponse.Success::class.java)
                .map { it.model.hasSurestreamAds() }
                .distinctUntilChanged()
                .flow(),
            adsPlayerPresenter.getAdTrackingStateObservable(),
            adsPlayerPresenter.playerTracker,
            stream,
            adsPlayerPresenter.stateObserver(),
            adsPlayerPresenter,
            coordinatorViewDelegate.adMetadataViewDelegate
        )
        // Pbyp is bound after the live ad attach, with the same view delegate and ads player.
        adsCoordinatorPresenter.inflateAndBindPbyp(coordinatorViewDelegate, adsPlayerPresenter)
    }

    private fun onLiveChatEvent(event: LiveChatEvent) {
        // Events are dropped, not queued, while no view is attached.
        val viewDelegate = playerCoordinatorViewDelegate ?: return
        when (event) {
            is LiveChatEvent.ChatOverlayVisibilityChanged -> viewDelegate.onChatOverlayVisibilityChanged(event.isVisible)
            is LiveChatEvent.ExtensionVisibilityChanged -> viewDelegate.onExtensionsVisibilityChanged(event.isVisible)
            is LiveChatEvent.LandscapeWidgetVisibilityChanged -> viewDelegate.onLandscapeWidgetVisibilityChanged(event.isVisible)
            is LiveChatEvent.ChatTrayVisibilityChanged -> viewDelegate.onChatTrayVisibilityChanged(event.isVisible)
            is LiveChatEvent.ChatRulesVisibilityChanged -> viewDelegate.onChatRulesVisibilityChanged(event.isVisible)
            is LiveChatEvent.CommunityHighlightsVisibilityChanged -> viewDelegate.onCommunityHighlightVisibilityChanged(event.isVisible)
            is LiveChatEvent.MessageInputPromptExpandedChanged -> viewDelegate.onMessageInputPromptExpandedChanged(event.isExpanded)
            is LiveChatEvent.BitsVisibilityChanged -> viewDelegate.onBitsVisibilityChanged(event.isVisible)
            // Routes to the same settings sheet as the overlay's Settings button.
            LiveChatEvent.AnimatedEmotesSettingsDisplayRequested -> showStreamSettings()
            LiveChatEvent.ForceShowLandscapeChatRequested -> viewDelegate.forceShowLandscapeChat()
        }
    }

    override fun onPlayerOverlayEvent(event: PlayerOverlayEvents) {
        // The base coordinator handles every event first; only Share, Settings and ViewCount get
        // live-specific handling here, and Share does nothing until the stream is resolved.
        super.onPlayerOverlayEvent(event)
        when (event) {
            // The panel is filled in before showing, each time, so it always reflects the channel
            // of the current streamModel.
            PlayerOverlayEvents.Share -> streamModel?.let {
                sharePanelPresenter.setSharePanelInfo(SharePanelLiveChannelPresenter.LiveShareType.LIVE_CHANNEL, it.channel)
                sharePanelPresenter.showShareSheet()
            }
            PlayerOverlayEvents.Settings -> showStreamSettings()
            PlayerOverlayEvents.ViewCount -> liveChatPresenter.showViewerListDialog()
            else -> {}
        }
    }

    // Returns when no stream is resolved. Otherwise it waits for the first successful manifest and
    // opens the sheet when that arrives, building the settings from the current mode and quality
    // and the report model from the stream captured at the call.
    private fun showStreamSettings() {
        val stream = streamModel ?: return
        streamPlayerPresenter.manifestObservable.ofType(ManifestResponse.Success::class.java).firstElement()
            .directSubscribe { manifest ->
                streamSettingsPresenter.showStreamSettings(
                    settingsProviderFactory.create(
                        playerPresenter = streamPlayerPresenter,
                        manifest = manifest.model,
                        api = settingsProviderCallback,
                        channel = stream.channel,
                        selectedPlayerMode = currentPlayerMode,
                        selectedQualityOption = videoQualityPreferences.videoQualityPref,
                        vod = null,
                        readableChatColorsEnabled = accountManager.isReadableChatColorsEnabled,
                        soundTrackEnabled = false,
                        showDoNotDisturbToggle = false
                    ),
                    UserReportModel(
                        contentType = ReportContentType.LIVESTREAM_REPORT,
                        contentId = stream.id.toString(),
                        userId = stream.channelId.toString(),
                        userName = stream.channelName,
                        displayName = stream.channelDisplayName,
                        location = screenName,
                        channelId = stream.channelId
                    )
                )
            }
    }

    // Marks this coordinator's content as live for the shared code.
    override fun getVideoType(): VideoType = VideoType.LIVE

    // lastPositionMs plays no part for live. Video modes turn audio-only off, audio modes turn it
    // on, chat-only modes stop the player, and Chromecast stops local playback and casts.
    override fun play(playerMode: PlayerMode, qualityOption: String?, lastPositionMs: Int?) {
        // Before resolution this returns silently; the active observer set up in onStreamLoaded
        // calls play again once the stream is known.
        val stream = streamModel ?: return
        when (playerMode) {
            PlayerMode.VIDEO_AND_CHAT, PlayerMode.MINIMIZED, PlayerMode.PICTURE_IN_PICTURE -> {
                streamPlayerPresenter.setAudioOnlyMode(false)
                streamPlayerPresenter.play(qualityOption)
            }
            PlayerMode.AUDIO_AND_CHAT, PlayerMode.MINIMIZED_AUDIO_ONLY -> {
                streamPlayerPresenter.setAudioOnlyMode(true)
                streamPlayerPresenter.play(qualityOption)
            }
            // Chat only keeps chat running without any playback.
            PlayerMode.CHAT_ONLY, PlayerMode.MINIMIZED_CHAT_ONLY -> streamPlayerPresenter.stop()
            PlayerMode.CHROMECAST -> {
                // Local playback is stopped before casting so the stream does not play on both the
                // device and the cast target.
                streamPlayerPresenter.stop()
                playInChromecast(stream, qualityOption)
            }
        }
    }

    private fun playInChromecast(stream: StreamModel, qualityOption: String?) {
        val customData = ChromecastCustomData.Live(stream.channelName, stream.channelId, qualityOption)
        // Returns early when isDifferentFrom finds the helper's current custom data matching this
        // channel name, id and quality, so choosing Chromecast again does not reload the cast.
        if (!customData.isDifferentFrom(chromecastHelper.mediaInfoCustomData)) {
            return
        }
        // Like the settings sheet, this waits for the first successful manifest and casts its URL;
        // a null title or game becomes an empty string.
        streamPlayerPresenter.manifestObservable.ofType(ManifestResponse.Success::class.java).firstElement()
            .directSubscribe { manifest ->
                chromecastPlayer.play(
                    activity,
                    ChromecastMediaItem(
                        title = stream.broadcastTitle ?: "",
                        subTitle = stream.gameDisplayName ?: "",
                        imageUrl = stream.channelLogoURL,
                        streamUrl = manifest.model.getManifestUrlWithParams(true, false),
                        streamType = 0,
                        initialPosition = 0,
                        customData = customData
                    ),
                    chromecastHelper
                )
            }
    }

    override fun maybeStartBackgroundAudioNotificationService() {
        // Does nothing before resolution; otherwise it hands over the live manifest stream, the ad
        // extras and the current playback session id.
        val stream = streamModel ?: return
        backgroundAudioPresenter.maybeStartBackgroundAudioForLive(
            streamPlayerPresenter.manifestObservable,
            stream.channel,
            stream,
            adsCoordinatorPresenter.getExtrasForBackgroundAudioService(),
            streamPlayerPresenter.playerTracker.playbackSessionId
        )
    }

    override fun onPlayerPopoutRequested(quality: String) {
        val stream = streamModel ?: return
        // The popout service is started with this stream before the in-app player is removed from
        // the activity.
        pictureInPictureServiceStarter.start(
            activity = activity,
            channelName = stream.channelName,
            channelModel = stream.channel,
            streamModel = stream
        )
        playerRouter.removePlayer(activity, playerVisibilityNotifier)
    }

    override fun createClip(timestampMs: Long) {
        val stream = streamModel ?: return
        // Milliseconds are truncated to whole seconds: 90500 ms becomes 90 s.
        createClipForStream(stream, TimeUnit.MILLISECONDS.toSeconds(timestampMs))
    }
}
