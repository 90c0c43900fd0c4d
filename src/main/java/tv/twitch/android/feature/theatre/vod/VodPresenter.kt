/*
 * Plays one VOD in the theatre: the init fetch loads the video and its resume position, and
 * onVodLoaded feeds them to the player, seekable overlay, recommendations, metadata and chat
 * replay. After loading, the presenter starts playback through play in the current player mode
 * each time it becomes active. The play method picks a start position and switches between video,
 * audio-only, paused and Chromecast playback. View attachment wires the chat replay, the overlay's
 * seek and replay events, ads and the autoplay overlay; chat replay and the seek bar can both move
 * the player. Most actions (settings, share, popout, clips, background audio) do nothing until the
 * fetch has set vodModel and, where needed, channelModel.
 */
package tv.twitch.android.feature.theatre.vod

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter
import tv.twitch.android.feature.theatre.ads.VodAdsCoordinatorPresenter
import tv.twitch.android.feature.theatre.chomments.ChommentsPresenter
import tv.twitch.android.feature.theatre.chomments.ChommentsViewDelegate
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter
import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorPresenter
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter
import tv.twitch.android.feature.theatre.metadata.VideoMetadataModel
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.autoplay.AutoplayOverlayTracker
import tv.twitch.android.shared.autoplay.RecommendationAutoPlayPresenter
import tv.twitch.android.shared.autoplay.fetcher.VodRecommendationFetcher
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter
import tv.twitch.android.shared.background.audio.media.adapter.VodForegroundPlaybackStateAdapter
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.ChromecastPlayer
import tv.twitch.android.shared.chromecast.model.ChromecastCustomData
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.fetchers.VodFetcher
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelVodPresenter
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Optional

/**
 * The classic VOD theatre: the opened video (fetched in full with the position to resume at), its
 * seekable overlay and its chat replay, which follows the player's position and can move it.
 */
@JvmSuppressWildcards
class VodPresenter @Inject constructor(
    activity: FragmentActivity,
    private val vodPlayerPresenter: IVodPlayerPresenter,
    private val seekableOverlayPresenter: SeekableOverlayPresenter,
    metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val vodFetcher: VodFetcher,
    @Named("ChommentId") private val chommentId: Optional<String>,
    private val chromecastHelper: ChromecastHelper,
    private val videoQualityPreferences: VideoQualityPreferences,
    private val model: Playable,
    @Named("VodPositionS") private val vodPositionS: Optional<Int>,
    playerOverlayTracker: PlayerOverlayTracker,
    theatreModeTracker: TheatreModeTracker,
    twitterReferrerModelTheatreModeTracker: TwitterReferrerModelTheatreModeTracker,
    chatSettingsTracker: ChatSettingsTracker,
    experience: Experience,
    private val playerRouter: PlayerRouter,
    private val theatreRouter: TheatreRouter,
    private val settingsProviderFactory: StreamSettings.ConfigurablePlayer.Factory,
    subscriptionPresenter: ITheatreSubscriptionPresenter,
    userSubscriptionsManager: UserSubscriptionsManager,
    createClipPresenterLazy: Lazy<CreateClipPresenter>,
    persistentBanner: tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider,
    private val playerVisibilityNotifier: PlayerVisibilityNotifier,
    ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    recentlyWatchedPreferencesFile: RecentlyWatchedPreferencesFile,
    videoDebugConfig: VideoDebugConfig,
    videoDebugListPresenterLazy: Lazy<VideoDebugListPresenter>,
    private val chommentsPresenter: ChommentsPresenter,
    private val adsCoordinatorPresenter: VodAdsCoordinatorPresenter,
    private val twitchAccountManager: TwitchAccountManager,
    nativePipPresenter: NativePictureInPicturePresenter,
    pipSettings: PictureInPictureSettings,
    private val chromecastPlayer: ChromecastPlayer,
    private val sharePanelVodPresenterProvider: Provider<SharePanelVodPresenter>,
    streamSettingsPresenterProvider: Provider<StreamSettingsPresenter>,
    private val vodRecommendationFetcherProvider: Provider<VodRecommendationFetcher>,
    @Named("ShouldTrackDeeplinkLatency") trackDeeplinkLatency: Boolean,
    private val analyticsTracker: AnalyticsTracker,
    theatreLayoutPreferences: TheatreLayoutPreferences,
    landscapeChatHelper: LandscapeChatHelper,
    chatOverlayPresenter: ChatOverlayPresenter,
    chatWidgetVisibilityObserver: ChatWidgetVisibilityObserver,
    private val reportDialogRouter: ReportDialogRouter,
    viewStateUpdater: PlayerCoordinatorViewStateUpdater,
    playableChannelFollowingStatusProvider: PlayableChannelFollowingStatusProvider,
    theatreCoordinatorViewFactory: TheatreCoordinatorViewFactory,
    playerModeUpdater: DataUpdater<PlayerMode>,
    theatreCoordinatorEventUpdater: DataUpdater<TheatreCoordinatorEvent>,
    theatreCoordinatorRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val pictureInPictureServiceStarter: PictureInPictureServiceStarter,
    @Named("pipPreTransition") pipPreTransitionUpdater: DataUpdater<Unit>,
    private val backgroundAudioPresenter: BackgroundAudioPresenter,
    private val adPausedOverlayPresenter: AdPausedOverlayPresenter,
    @Named("streamChannelModel") private val streamChannelModelUpdater: DataUpdater<ChannelModel>,
    playerModeProvider: PlayerModeProvider,
    chatVisibilityUpdater: DataUpdater<ChatVisibility>,
    @Named("screenName") private val screenName: String,
    private val vodModelUpdater: DataUpdater<VodModel>,
    @Named("chatChannelModel") chatChannelModelUpdater: DataUpdater<ChannelModel>,
    fragmentRouter: IFragmentRouter,
    private val mediaNotificationPresenter: MediaNotificationPresenter,
    private val playbackStateAdapter: VodForegroundPlaybackStateAdapter
) : PlayerCoordinatorPresenter(
    activity,
    vodPlayerPresenter,
    seekableOverlayPresenter.overlayLayoutController,
    seekableOverlayPresenter.playerOverlayEventsSubject,
    metadataCoordinatorPresenter,
    chromecastHelper,
    playerOverlayTracker,
    theatreModeTracker,
    twitterReferrerModelTheatreModeTracker,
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

    // Stays null until the VOD fetch succeeds, and the early returns in play, settings, popout,
    // clip and background audio all depend on it.
    var vodModel: VodModel? = null
        private set

    /** Where playback starts the first time: the opened position, else the last watched one. */
    private var initialPositionMs = 0

    // Converts the player's millisecond time to whole seconds and drops repeats, so chat replay
    // gets one value per second (for example 61,999 ms becomes 61).
    private val videoTimeSecObservable = vodPlayerPresenter.videoTimeObservable
        .map { TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt() }
        .distinctUntilChanged()

    // Built lazily on the first view attach, then the same instance is handed to chat replay on
    // every later attach.
    private val chommentsViewDelegate by lazy {
        ChommentsViewDelegate.create(activity, chommentsPresenter.chommentsFetcher, LayoutInflater.from(activity), null)
    }

    // Created on the first share request only; it is registered for lifecycle events then, and it
    // gets the bottom sheet of the view attached at that moment.
    private val sharePanelPresenter: SharePanelVodPresenter by lazy {
        sharePanelVodPresenterProvider.get().also { presenter ->
            registerSubPresenterForLifecycleEvents(presenter)
            playerCoordinatorViewDelegate?.bottomSheetViewDelegate?.let { presenter.registerBottomSheet(it) }
        }
    }

    /** Offers the next video on the player when this one ends, and plays it once its countdown runs out or it is chosen. */
    private val vodRecommendationPresenter by lazy {
        // Lazy, so nothing is fetched for recommendations until a VOD loads or a view attaches.
        RecommendationAutoPlayPresenter<VodModel>(
            AutoplayOverlayTracker.create(VideoRequestPlayerType.NORMAL, ContentMode.VOD, analyticsTracker),
            vodRecommendationFetcherProvider.get()
        ).apply {
            // Every autoplay event is routed to onAutoPlayEvent, which decides whether to reshow
            // the overlay or navigate.
            eventObserver.directSubscribe { this@VodPresenter.onAutoPlayEvent(it) }
        }
    }

    init {
        // Registered before the fetch, so these children follow the presenter's lifecycle from the
        // start.
        registerSubPresentersForLifecycleEvents(
            seekableOverlayPresenter,
            chommentsPresenter,
            adsCoordinatorPresenter,
            backgroundAudioPresenter,
            adPausedOverlayPresenter,
            mediaNotificationPresenter
        )

        // The optional opened position in seconds goes to the fetcher with the playable, and the
        // fetcher returns the VOD plus the seconds to start at. On failure the player shows a
        // network error instead of loading.
        vodFetcher.getVodAndInitialPosition(model, vodPositionS.get()).directSubscribe(
            onSuccess = { onVodLoaded(it.vod, it.initialPositionSeconds) },
            onError = { showPlayerErrorUI(tv.twitch.android.core.strings.R.string.network_error) }
        )

        // Chat replay can ask to move the player: for example, a timestamp of 90 s becomes
        // seekTo(90000). Watch-full-video requests are ignored here.
        chommentsPresenter.observeChommentEvents().directSubscribe { event ->
            when (event) {
                is ChommentsPresenter.Event.SeekPlayerToPositionRequested ->
                    vodPlayerPresenter.seekTo(TimeUnit.SECONDS.toMillis(event.timestampSec.toLong()).toInt())
                ChommentsPresenter.Event.ShowVodSettingsRequested -> showVodSettings()
                ChommentsPresenter.Event.WatchFullVideoRequested -> {}
            }
        }
    }

    private fun onVodLoaded(vod: VodModel, initialPositionSeconds: Int) {
        vodModel = vod
        vodModelUpdater.pushUpdate(vod)
        // Kept in milliseconds for play's fallback: for example, 125 s gives 125000 ms.
        initialPositionMs = TimeUnit.SECONDS.toMillis(initialPositionSeconds.toLong()).toInt()
        vodPlayerPresenter.init(vod, initialPositionMs, videoQualityPreferences.videoQualityPref)
        seekableOverlayPresenter.bindVod(vod)
        // Prepared now so a recommendation is ready when the video finishes.
        vodRecommendationPresenter.prepareRecommendationForCurrentModel(vod)
        setMetadata(VideoMetadataModel.fromVod(vod), vod.channel)
        // The placeholder is set only if a coordinator view is already attached.
        vod.thumbnailUrl?.let { playerCoordinatorViewDelegate?.setPlaceholderThumbnail(it) }

        // Without a channel, the channel model, subscriptions and chat replay data are all skipped
        // for this VOD.
        vod.channel?.let { channel ->
            channelModel = channel
            streamChannelModelUpdater.pushUpdate(channel)
            setChannelForSubscriptions(channel)
            chommentsPresenter.setVodData(vod, channel, chommentId.get(), videoTimeSecObservable)
        }

        // Subscribed only once the VOD is loaded, so playback never starts before vodModel is set.
        // Each time the presenter becomes active, the player mode is refreshed and playback
        // restarts with the preferred quality.
        onActiveObserver().directSubscribe { active ->
            if (active) {
                maybeUpdatePlayerMode()
                play(currentPlayerMode, videoQualityPreferences.videoQualityPref)
            }
        }
    }

    override fun onViewAttached(coordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        // The base class handles the coordinator view first; then this presenter's own views go
        // into it.
        super.onViewAttached(coordinatorViewDelegate)
        chommentsPresenter.attachViewDelegate(chommentsViewDelegate)
        coordinatorViewDelegate.setChatReplayViewDelegate(chommentsViewDelegate)

        // The overlay must be inflated into the container before its play/pause listener and
        // events are used below.
        seekableOverlayPresenter.inflateViewDelegate(coordinatorViewDelegate.playerOverlayContainer)
        seekableOverlayPresenter.setPlayPauseListener { onPlayPausePressed() }
        adsCoordinatorPresenter.attachForVods(coordinatorViewDelegate, vodPlayerPresenter.playerMetadataObserver())
        vodRecommendationPresenter.attach(coordinatorViewDelegate.playerOverlayViewDelegate)

        // Handles the overlay's seek and replay events. Other overlay events reach
        // onPlayerOverlayEvent through the base class.
        seekableOverlayPresenter.getSeekableOverlayEventsSubject().directSubscribe { event ->
            when (event) {
                is SeekableOverlayEvents.ManualSeekToPos -> {
                    vodPlayerPresenter.seekTo(TimeUnit.SECONDS.toMillis(event.positionSec.toLong()).toInt())
                    // Chat replay is told about a manual seek so its messages jump to the same
                    // second the player now shows.
                    chommentsPresenter.notifyManualSeekToPosition(event.positionSec)
                }
                SeekableOverlayEvents.Replay -> vodPlayerPresenter.replayVod()
                else -> {}
            }
        }

        // The seek bar gets the raw millisecond time, not the per-second stream used by chat
        // replay.
        vodPlayerPresenter.videoTimeObservable.directSubscribe { seekableOverlayPresenter.updateSeekbar(it) }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Chat replay is torn down with the view; the next attach sets it up again with the same
        // lazy view delegate.
        chommentsPresenter.teardown()
    }

    override fun onInactive() {
        super.onInactive()
        // The position is kept for the account so the video resumes there next time.
        val vod = vodModel ?: return
        if (twitchAccountManager.isLoggedIn()) {
            // The position is sent in whole seconds only for logged-in accounts, and the result is
            // ignored: 3,723,500 ms is sent as 3723.
            vodFetcher.sendLastWatchedVodPosition(vod.id, TimeUnit.MILLISECONDS.toSeconds(vodPlayerPresenter.currentPositionInMs.toLong()).toInt())
                .directSubscribe {}
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        chommentsPresenter.onConfigurationChanged()
    }

    override fun onBackPressed(): Boolean {
        // Chat replay gets the first chance to consume back, and only if it declines does the base
        // handling run.
        return chommentsPresenter.interceptBackPressIfNecessary() || super.onBackPressed()
    }

    override fun onPlayerOverlayEvent(event: PlayerOverlayEvents) {
        super.onPlayerOverlayEvent(event)
        when (event) {
            // Sharing needs both the VOD and its channel, so the request is dropped while either
            // is missing.
            PlayerOverlayEvents.Share -> NullableUtils.ifNotNull(vodModel, channelModel) { vod, channel ->
                sharePanelPresenter.showShareSheet(vod, channel, vodPlayerPresenter.videoTimeObservable)
            }
            PlayerOverlayEvents.Settings -> showVodSettings()
            else -> {}
        }
    }

    private fun showVodSettings() {
        val vod = vodModel ?: return
        val channel = channelModel ?: return
        // Settings wait for the first successful manifest, then open with this VOD's quality
        // options and a VOD report model. Chat colors, soundtrack and do-not-disturb options are
        // turned off.
        vodPlayerPresenter.manifestObservable.ofType(ManifestResponse.Success::class.java).firstElement()
            .directSubscribe { manifest ->
                streamSettingsPresenter.showStreamSettings(
                    settingsProviderFactory.create(
                        playerPresenter = vodPlayerPresenter,
                        manifest = manifest.model,
                        api = settingsProviderCallback,
                        channel = channel,
                        selectedPlayerMode = currentPlayerMode,
                        selectedQualityOption = videoQualityPreferences.videoQualityPref,
                        vod = vod,
                        readableChatColorsEnabled = false,
                        soundTrackEnabled = false,
                        showDoNotDisturbToggle = false
                    ),
                    UserReportModel(
                        contentType = ReportContentType.VOD_REPORT,
                        contentId = vod.id,
                        userId = channel.id.toString(),
                        userName = channel.name,
                        displayName = channel.displayName,
                        location = screenName,
                        channelId = channel.id
                    )
                )
            }
    }

    override fun getVideoType(): VideoType = VideoType.VOD

    override fun getPlayableModel(): Playable = model

    override fun play(playerMode: PlayerMode, qualityOption: String?, lastPositionMs: Int?) {
        val vod = vodModel ?: return
        // Start position priority: the explicit lastPositionMs, then the player's current position
        // if above zero, then the initial one. For example, null, 0 and 125000 give 125000.
        val startingPosition = lastPositionMs
            ?: vodPlayerPresenter.currentPositionInMs.takeIf { it > 0 }
            ?: initialPositionMs
        when (playerMode) {
            // The visual and PiP modes play with video, clearing any audio-only mode a previous
            // mode set.
            PlayerMode.VIDEO_AND_CHAT, PlayerMode.MINIMIZED, PlayerMode.PICTURE_IN_PICTURE -> {
                vodPlayerPresenter.setAudioOnlyMode(false)
                vodPlayerPresenter.play(startingPosition, qualityOption)
            }
            // Audio modes keep playing from the same position, with video turned off.
            PlayerMode.AUDIO_AND_CHAT, PlayerMode.MINIMIZED_AUDIO_ONLY -> {
                vodPlayerPresenter.setAudioOnlyMode(true)
                vodPlayerPresenter.play(startingPosition, qualityOption)
            }
            // Chat-only modes pause rather than stop, so returning to video resumes in place.
            PlayerMode.CHAT_ONLY, PlayerMode.MINIMIZED_CHAT_ONLY -> vodPlayerPresenter.pause()
            // The local player stops before the same position is handed to the cast device.
            PlayerMode.CHROMECAST -> {
                vodPlayerPresenter.stop()
                playInChromecast(vod, startingPosition, qualityOption)
            }
        }
        // The overlay shows paused only for the chat-only modes, matching the pause above.
        seekableOverlayPresenter.updateIsPaused(playerMode == PlayerMode.CHAT_ONLY || playerMode == PlayerMode.MINIMIZED_CHAT_ONLY)
    }

    private fun playInChromecast(vod: VodModel, startingPosition: Int, qualityOption: String?) {
        // Casting needs the channel's name, id and logo, so a VOD without a channel is not cast.
        val channel = vod.channel ?: return
        val customData = ChromecastCustomData.Vod(channel.name, channel.id, qualityOption, vod.id, vod.viewCount)
        // When the cast session already holds the same custom data, the cast is not restarted.
        if (!customData.isDifferentFrom(chromecastHelper.mediaInfoCustomData)) {
            return
        }
        vodPlayerPresenter.manifestObservable.ofType(ManifestResponse.Success::class.java).firstElement()
            .directSubscribe { manifest ->
                chromecastPlayer.play(
                    activity,
                    ChromecastMediaItem(
                        title = vod.title ?: "",
                        subTitle = vod.gameDisplayName ?: "",
                        imageUrl = channel.logo,
                        streamUrl = manifest.model.getManifestUrlWithParams(true, false),
                        streamType = 1,
                        initialPosition = startingPosition,
                        customData = customData
                    ),
                    chromecastHelper
                )
            }
    }

    override fun onVideoFinished(isPopoutReplaying: Boolean) {
        // The end-of-video UI appears only in the full video mode and not for a popout replay. It
        // hides the overlay, shows replay and offers the next video.
        if (currentPlayerMode == PlayerMode.VIDEO_AND_CHAT && !isPopoutReplaying) {
            seekableOverlayPresenter.hideOverlayAndStopHideTimer()
            seekableOverlayPresenter.showReplayButton()
            vodRecommendationPresenter.presentAutoplayRecommendation()
        }
    }

    private fun onAutoPlayEvent(event: RecommendationAutoPlayPresenter.Event) {
        when (event) {
            // Cancelling autoplay brings the overlay back without its hide timer, so the replay
            // button stays reachable.
            RecommendationAutoPlayPresenter.Event.RecommendationCancelled -> seekableOverlayPresenter.showOverlayWithoutHideTimer()
            is RecommendationAutoPlayPresenter.Event.RecommendationChosen ->
                if (isActive() && currentPlayerMode == PlayerMode.VIDEO_AND_CHAT) {
                    theatreRouter.show(activity, event.recommendation)
                }
        }
    }

    override fun maybeStartBackgroundAudioNotificationService() {
        val vod = vodModel ?: return
        val channel = channelModel ?: return
        // Background audio starts from the current player time and session, and only once both the
        // VOD and its channel are known.
        backgroundAudioPresenter.maybeStartBackgroundAudioForVod(
            vodPlayerPresenter.manifestObservable,
            channel,
            vod,
            vodPlayerPresenter.getCurrentVideoTimeInMs(),
            vodPlayerPresenter.playerTracker.playbackSessionId
        )
    }

    override fun onPlayerPopoutRequested(quality: String) {
        val vod = vodModel ?: return
        val channel = channelModel ?: return
        // The picture-in-picture service gets the current position, and the in-app player is then
        // removed so the two do not play side by side.
        pictureInPictureServiceStarter.start(
            activity = activity,
            channelName = channel.name,
            channelModel = channel,
            vodModel = vod,
            playerPosition = vodPlayerPresenter.currentPositionInMs
        )
        playerRouter.removePlayer(activity, playerVisibilityNotifier)
    }

    override fun createClip(timestampMs: Long) {
        val vod = vodModel ?: return
        // The clip timestamp is given in whole seconds: 65,432 ms becomes 65.
        createClipForVod(vod, TimeUnit.MILLISECONDS.toSeconds(timestampMs))
    }
}
