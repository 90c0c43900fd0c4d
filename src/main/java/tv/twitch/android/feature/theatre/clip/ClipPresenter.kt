/*
 * Plays one clip in the theatre screen. It fetches the clip together with its channel and optional
 * source VOD. Once the view is attached and the presenter is active, it plays the clip locally or
 * on Chromecast, or shows an error if the clip is forbidden. The fetch result is passed through a
 * BehaviorSubject, so the view sees the data whether it attaches before or after the fetch
 * finishes. When a VOD exists, chat replay ("chomments") is driven by clip time shifted by the
 * clip's start offset in the VOD; otherwise a no-content placeholder is shown. Seek bar, replay,
 * share, settings and autoplay-recommendation behaviour are delegated to sub-presenters, and
 * hasBottomViewInitialized keeps one-time setup to once per view attach.
 */
package tv.twitch.android.feature.theatre.clip

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.chomments.ChommentsPresenter
import tv.twitch.android.feature.theatre.chomments.ChommentsViewDelegate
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
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.clips.ForbiddenReason
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.autoplay.AutoplayOverlayTracker
import tv.twitch.android.shared.autoplay.RecommendationAutoPlayPresenter
import tv.twitch.android.shared.autoplay.fetcher.ClipRecommendationFetcher
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.ChromecastPlayer
import tv.twitch.android.shared.chromecast.model.ChromecastCustomData
import tv.twitch.android.shared.chromecast.model.ChromecastMediaItem
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelDefaultPresenter
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.list.NoContentViewDelegate
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * Most injected collaborators are passed straight to PlayerCoordinatorPresenter. The ones kept as
 * properties are used directly by the clip logic below, for example clipPositionMs as the last
 * fallback start position in play and nextClipIdArray when opening an autoplayed recommendation.
 */
@JvmSuppressWildcards
class ClipPresenter @Inject constructor(
    activity: FragmentActivity,
    private val clipPlayerPresenter: ClipPlayerPresenter,
    private val seekableOverlayPresenter: SeekableOverlayPresenter,
    metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val model: Playable,
    private val clipFetcher: ClipFetcher,
    @Named("clipPosition") private val clipPositionMs: Int,
    playerOverlayTracker: PlayerOverlayTracker,
    theatreModeTracker: TheatreModeTracker,
    twitterReferrerModelTheatreModeTracker: TwitterReferrerModelTheatreModeTracker,
    chatSettingsTracker: ChatSettingsTracker,
    private val chromecastHelper: ChromecastHelper,
    @Named("isFromDeepLink") private val isFromDeepLink: Boolean,
    private val videoQualityPreferences: VideoQualityPreferences,
    private val playerType: VideoRequestPlayerType,
    experience: Experience,
    private val theatreRouter: TheatreRouter,
    presenter: ITheatreSubscriptionPresenter,
    userSubscriptionsManager: UserSubscriptionsManager,
    createClipPresenterLazy: dagger.Lazy<CreateClipPresenter>,
    persistentBannerProvider: PrimaryFragmentActivityBannerProvider,
    playerVisibilityNotifier: PlayerVisibilityNotifier,
    ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    recentlyWatchedPreferencesFile: RecentlyWatchedPreferencesFile,
    videoDebugConfig: VideoDebugConfig,
    videoDebugListPresenter: dagger.Lazy<VideoDebugListPresenter>,
    private val chommentsPresenter: ChommentsPresenter,
    nativePipPresenter: NativePictureInPicturePresenter,
    pipSettings: PictureInPictureSettings,
    private val chromecastPlayer: ChromecastPlayer,
    private val sharePanelDefaultPresenterProvider: Provider<SharePanelDefaultPresenter>,
    streamSettingsPresenterProvider: Provider<StreamSettingsPresenter>,
    private val clipRecommendationFetcherProvider: Provider<ClipRecommendationFetcher>,
    @Named("nextClips") private val nextClipIdArray: Array<String>?,
    @Named("trackDeepLinkLatency") private val trackDeeplinkLatency: Boolean,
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
    @Named("pipPreTransition") private val pipPreTransitionUpdater: DataUpdater<Unit>,
    playerModeProvider: PlayerModeProvider,
    chatVisibilityUpdater: DataUpdater<ChatVisibility>,
    @Named("screenName") private val screenName: String,
    @Named("chatChannelModel") private val chatChannelModelUpdater: DataUpdater<ChannelModel>,
    fragmentRouter: IFragmentRouter,
    playerRouter: PlayerRouter
) : PlayerCoordinatorPresenter(
    activity,
    clipPlayerPresenter,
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
    theatreSubscriptionPresenter = presenter,
    userSubscriptionsManager = userSubscriptionsManager,
    createClipPresenterLazy = createClipPresenterLazy,
    persistentBannerProvider = persistentBannerProvider,
    playerVisibilityNotifier = playerVisibilityNotifier,
    ratingBannerPreferencesFile = ratingBannerPreferencesFile,
    recentlyWatchedPreferencesFile = recentlyWatchedPreferencesFile,
    videoDebugConfig = videoDebugConfig,
    videoDebugListPresenterLazy = videoDebugListPresenter,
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

    // A BehaviorSubject replays its latest value to new subscribers, so the subscription made in
    // onViewAttached receives the clip even if the fetch already finished, and a re-attached view
    // receives it again.
    private val dataReadyObserver: BehaviorSubject<ClipFetcher.ClipWithChannelAndVod> =
        BehaviorSubject.create()

    // Set on the first bindClipAndPlay after a view attach and cleared in onViewDetached. It makes
    // chat replay and Chromecast setup run once per attach, and tells onConfigurationChanged and
    // onViewDetached whether chomments were set up.
    private var hasBottomViewInitialized = false

    // Whole seconds into the source VOD where the clip starts. It is null before the fetch or when
    // the clip has no offset; in that case both time-conversion helpers return their input
    // unchanged.
    private var clipStartPositionInVodSec: Int? = null
    // Cached once the fetch completes and checked before every chomments call, because chat replay
    // exists only for clips with a VOD.
    private var hasVod = false

    // Chromecast playback progress in milliseconds, pushed by chromecastProgressListener so that
    // cast playback drives chat replay just as the local player does.
    private val chromecastProgressMsChangeObservable = BehaviorSubject.create<Int>()
    // Current position in VOD seconds from either the local player or Chromecast. For example,
    // 12,700 ms with a 300 s offset becomes 12 s and then 312. distinctUntilChanged collapses the
    // many millisecond ticks within one second into a single emission. setClipData hands this
    // stream to chomments.
    private val clipProgressMsChangeObservable = clipPlayerPresenter.videoTimeObservable
        .mergeWith(chromecastProgressMsChangeObservable)
        .map { TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt() }
        .map { convertClipTimeToVodS(it) }
        .distinctUntilChanged()

    init {
        // The seekable overlay gets the same lifecycle callbacks as this presenter.
        registerSubPresenterForLifecycleEvents(seekableOverlayPresenter)

        // The fetch starts at construction, before any view exists; dataReadyObserver holds the
        // result until onViewAttached subscribes.
        fetchClipAndChannel()

        // The provider runs when tracking properties are gathered, so chat_visibility_status
        // reflects chat visibility at that moment rather than at construction.
        playerPresenter.playerTracker.customVideoPropertiesProviders.add {
            it["chat_visibility_status"] = mChatVisibilityProvider.chatVisibilityStatus.trackingString()
        }
    }

    // Both stay null until fetchClipAndChannel completes. Methods that need them use let or
    // ifNotNull and do nothing while they are null.
    internal var clipModel: ClipModel? = null
    internal var vod: VodModel? = null

    // Every field is assigned before dataReadyObserver.onNext, so its subscribers
    // (prepareStaticClipUi, bindClipAndPlay) see the clip, VOD, hasVod, offset and channelModel
    // already filled in.
    private fun fetchClipAndChannel() {
        clipFetcher.fetchClipWithChannelAndVod().safeSubscribe {
            clipModel = it.clip
            vod = it.vodModel
            hasVod = vod != null
            clipStartPositionInVodSec = clipModel?.videoOffsetSeconds?.toInt()

            // The player is initialised at position 0; the real start position is chosen later in
            // play.
            clipPlayerPresenter.init(it.clip, 0, videoQualityPreferences.videoQualityPref)

            channelModel = it.channelModel
            setChannelForSubscriptions(it.channelModel)
            dataReadyObserver.onNext(it)
        }.autoDispose()
    }

    override fun onViewAttached(coordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        super.onViewAttached(coordinatorViewDelegate)

        // Reading chommentsViewDelegate here creates the lazy view on the first attach.
        chommentsPresenter.attachViewDelegate(chommentsViewDelegate)

        // The overlay view must be inflated into the container before the listeners and
        // subscriptions below reach it.
        seekableOverlayPresenter.inflateViewDelegate(coordinatorViewDelegate.playerOverlayContainer)
        seekableOverlayPresenter.setPlayPauseListener { onPlayPausePressed() }

        // For a manual seek, seconds are converted to milliseconds for the player (15 s becomes
        // 15000). Chomments get the matching VOD second (15 plus the offset), and the autoplay
        // countdown is reset because the user is interacting.
        seekableOverlayPresenter.seekableOverlayEventsSubject.safeSubscribe {
            if (it is SeekableOverlayEvents.Replay) {
                replayClip()
            } else if (it is SeekableOverlayEvents.ManualSeekToPos) {
                clipPlayerPresenter.seekTo(TimeUnit.SECONDS.toMillis(it.positionSec.toLong()).toInt())
                if (hasVod) {
                    chommentsPresenter.notifyManualSeekToPosition(
                        convertClipTimeToVodS(it.positionSec)
                    )
                }
                clipAutoplayOverlayPresenter.resetAutoplay()
            }
        }.autoDispose()

        // Share and Settings taps on the player overlay are handled here; other overlay events are
        // left to the base class.
        seekableOverlayPresenter.playerOverlayEventsSubject.safeSubscribe {
            if (it is PlayerOverlayEvents.Share) {
                showShareSheet()
            } else if (it is PlayerOverlayEvents.Settings) {
                showClipSettings()
            }
        }.autoDispose()

        // Only the Loading state shows the overlay's loading indicator; every other state hides
        // it.
        clipPlayerPresenter.playerPresenterStateFlowable
            .safeSubscribe { playerState ->
                if (playerState == PlayerPresenterState.Loading) {
                    seekableOverlayPresenter.setLoading(true, currentPlayerMode)
                } else {
                    seekableOverlayPresenter.setLoading(false, currentPlayerMode)
                }
            }.autoDispose()

        // This runs each time the subject delivers the clip, including the replay on re-attach.
        // Static UI is set first, then a nested subscription reacts to every change in active
        // state.
        dataReadyObserver.safeSubscribe { clipWithChannelAndVod ->
            prepareStaticClipUi(
                clipWithChannelAndVod.clip,
                clipWithChannelAndVod.channelModel
            )

            // Each time the presenter becomes active it goes through the forbidden-reason check
            // again, so resuming re-runs bindClipAndPlay.
            onActiveObserver().safeSubscribe {
                if (it) {
                    // No playback access token, or one with no forbidden reason, means the clip
                    // can play. Geoblocked and other forbidden reasons show their own error text;
                    // any remaining reason does nothing.
                    when (clipWithChannelAndVod.clip.playBackAccessTokenModel?.forbiddenReason) {
                        null -> {
                            maybeUpdatePlayerMode()
                            bindClipAndPlay()
                        }
                        ForbiddenReason.GEOBLOCKED -> showErrorUI(StringsR.string.clip_geoblocked_text)
                        ForbiddenReason.OTHER -> showErrorUI(StringsR.string.clip_load_failure)
                        else -> {}
                    }
                }
            }.autoDispose()
        }.autoDispose()
    }

    // The overlay is hidden so playback controls do not cover the error message.
    fun showErrorUI(errorTextResId: Int) {
        showPlayerErrorUI(errorText = errorTextResId)
        seekableOverlayPresenter.overlayLayoutController.hideOverlay()
    }

    // The first call after a view attach also sets up the chat area and Chromecast state. Later
    // calls, one per activation, only rebind the overlay and autoplay and then play.
    fun bindClipAndPlay() {
        if (!hasBottomViewInitialized) {
            // This is set before play, which can then replace it with the deep-link player type.
            clipPlayerPresenter.playerType = playerType

            if (hasVod) {
                // Chat replay needs the VOD, the channel and the offset. If any of them is null,
                // neither chat replay nor the placeholder is installed. The offset is passed
                // negated.
                NullableUtils.ifNotNull(vod, channelModel, clipStartPositionInVodSec) { vod, channelModel, clipStartPosition ->
                    playerCoordinatorViewDelegate?.setChatReplayViewDelegate(chommentsViewDelegate)
                    chommentsPresenter.setClipData(
                        vod,
                        channelModel,
                        -clipStartPosition,
                        clipProgressMsChangeObservable
                    )
                    chommentsPresenter.observeChommentEvents().directSubscribe { onChommentEvent(it) }
                }
            } else {
                // With no VOD there is no recorded chat, so the chat area shows the placeholder
                // instead.
                playerCoordinatorViewDelegate?.setChatReplayViewDelegate(noContentViewDelegate)
            }

            updateChromecastModeIfNeeded()

            // If a cast session already exists when binding, the seek bar switches to Chromecast
            // mode right away rather than waiting for onChromecastSessionStarted.
            if (chromecastHelper.isConnected()) {
                seekableOverlayPresenter.updateSeekbarForChromecast()
            }

            hasBottomViewInitialized = true
        }

        // Local player time in milliseconds moves the seek bar; Chromecast progress reaches the
        // same method through chromecastProgressListener.
        clipPlayerPresenter.videoTimeObservable.mainThread()
            .directSubscribe { updatePositionListeners(it.toLong()) }

        // The autoplay overlay is attached only when the view delegate has a player overlay view.
        // The recommendation is prepared now so it is ready when the clip ends.
        NullableUtils.ifNotNull(clipModel, channelModel) { clipModel, channelModel ->
            seekableOverlayPresenter.bindClip(clipModel, channelModel)

            playerCoordinatorViewDelegate?.playerOverlayViewDelegate?.let {
                clipAutoplayOverlayPresenter.attach(it)
                clipAutoplayOverlayPresenter.prepareRecommendationForCurrentModel(clipModel)
            }
        }

        // lastPositionMs is left out, so play uses the base declaration's default for it.
        play(currentPlayerMode, videoQualityPreferences.videoQualityPref)
    }

    // Created with the activity as context and no parent the first time it is read.
    internal val chommentsViewDelegate by lazy {
        ChommentsViewDelegate.create(
            activity,
            chommentsPresenter.chommentsFetcher,
            LayoutInflater.from(activity),
            null
        )
    }

    // Built on first access, which can happen in onInactive or onDestroy even if no clip was ever
    // bound. Its events are routed to onAutoPlayEvent.
    internal val clipAutoplayOverlayPresenter by lazy {
        val autoplayTracker = AutoplayOverlayTracker.create<ClipModel>(
            VideoRequestPlayerType.CLIP,
            ContentMode.CLIP,
            analyticsTracker
        )
        RecommendationAutoPlayPresenter<ClipModel>(
            autoplayTracker,
            clipRecommendationFetcherProvider.get()
        ).apply {
            eventObserver.directSubscribe { this@ClipPresenter.onAutoPlayEvent(it) }
        }
    }

    // Shown in the chat area for clips without a VOD: an illustration with a "no recorded chat"
    // title.
    internal val noContentViewDelegate by lazy {
        NoContentViewDelegate.create(
            LayoutInflater.from(activity),
            null,
            config = NoContentConfig(
                drawableRes = ResourcesR.drawable.clappy_feels,
                title = activity.getString(StringsR.string.no_recorded_chat),
                body = activity.getString(StringsR.string.clappy_sad)
            )
        )
    }

    override fun getVideoType(): VideoType = VideoType.CLIP

    override fun getPlayableModel(): Playable = model

    override fun onActive() {
        super.onActive()

        // The progress listener is registered at a 1000 ms interval only while the presenter is
        // active and removed in onInactive; onChromecastSessionStarted registers it as well.
        chromecastHelper.addProgressListener(chromecastProgressListener, 1000L)
    }

    override fun onInactive() {
        super.onInactive()

        chromecastHelper.removeProgressListener(chromecastProgressListener)
        // Resetting autoplay keeps a recommendation countdown from running while the screen is
        // inactive.
        clipAutoplayOverlayPresenter.resetAutoplay()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()

        // Chomments receive configuration changes only if setClipData may have run for the current
        // view.
        if (hasBottomViewInitialized && hasVod) {
            chommentsPresenter.onConfigurationChanged()
        }
    }

    override fun onBackPressed(): Boolean {
        // When a VOD exists, chomments get the first chance to consume back; otherwise the base
        // class handles it.
        if (hasVod && chommentsPresenter.interceptBackPressIfNecessary()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onViewDetached() {
        super.onViewDetached()

        // Chomments are torn down, and the flag is cleared so the next attach repeats the one-time
        // setup in bindClipAndPlay.
        if (hasBottomViewInitialized) {
            if (hasVod) {
                chommentsPresenter.teardown()
            }

            hasBottomViewInitialized = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        clipAutoplayOverlayPresenter.onDestroy()
    }

    // Does nothing until the clip is fetched. Start position: lastPositionMs if given, else the
    // player's current position if above 0, else the injected clipPositionMs. For example, with
    // null lastPositionMs and a fresh player at 0, the clip starts at clipPositionMs.
    override fun play(playerMode: PlayerMode, qualityOption: String?, lastPositionMs: Int?) {
        clipModel?.let { clip ->
            val startingPosition =
                lastPositionMs ?: when {
                    clipPlayerPresenter.currentPositionInMs > 0 -> {
                        clipPlayerPresenter.currentPositionInMs
                    }
                    else -> clipPositionMs
                }

            // This overrides the player type that bindClipAndPlay set from the injected
            // playerType.
            if (isFromDeepLink) {
                clipPlayerPresenter.playerType = VideoRequestPlayerType.CLIPS_DEEP_LINK
            }

            when (playerMode) {
                // The three on-device modes play video with audio-only turned off.
                PlayerMode.VIDEO_AND_CHAT, PlayerMode.MINIMIZED, PlayerMode.PICTURE_IN_PICTURE -> {
                    clipPlayerPresenter.isAudioOnlyMode = false
                    clipPlayerPresenter.play(startingPosition, qualityOption)
                }
                // Local playback is stopped before casting so the clip does not play in both
                // places.
                PlayerMode.CHROMECAST -> {
                    updateChromecastModeIfNeeded()
                    clipPlayerPresenter.stop()
                    playInChromecast(clip, channelModel, startingPosition, qualityOption)
                }
                else -> {}
            }

            // The overlay is marked unpaused for every mode, including modes where nothing was
            // started.
            seekableOverlayPresenter.updateIsPaused(false)
        }
    }

    override fun onVideoFinished(isPopoutReplaying: Boolean) {
        // End-of-clip handling happens only in the full video-and-chat mode; minimized or
        // picture-in-picture playback ignores it.
        if (currentPlayerMode != PlayerMode.VIDEO_AND_CHAT) {
            return
        }

        // On a normal finish, the overlay is hidden and the replay button and autoplay
        // recommendation are shown. On a popout replay, chomments are resynced to the clip's first
        // second, which is VOD second equal to the offset.
        if (!isPopoutReplaying) {
            seekableOverlayPresenter.hideOverlayAndStopHideTimer()
            seekableOverlayPresenter.showReplayButton()
            clipAutoplayOverlayPresenter.presentAutoplayRecommendation()
        } else {
            chommentsPresenter.notifyManualSeekToPosition(convertClipTimeToVodS(0))
        }
    }

    override fun shrinkPlayer(): Boolean {
        // The autoplay overlay is hidden only when the base class reports that the player actually
        // shrank.
        return super.shrinkPlayer().also {
            if (it) {
                clipAutoplayOverlayPresenter.hideOverlay()
            }
        }
    }

    override fun expandPlayer(): Boolean {
        // The autoplay overlay is shown again only when the base class reports that the player
        // actually expanded.
        return super.expandPlayer().also {
            if (it) {
                clipAutoplayOverlayPresenter.showOverlay()
            }
        }
    }

    override fun maybeStartBackgroundAudioNotificationService() { /* no background audio notification service for clips */
    }

    override fun onPlayerPopoutRequested(quality: String) { /* popout not supported for clips */
    }

    override fun createClip(timestampMs: Long) {
        // Clipping a clip is not a valid action here: it throws in debug builds and is logged in
        // production.
        CrashReporterUtil.throwDebugAndLogProd(R.string.shouldnt_be_able_to_create_a_clip_of_a_clip)
    }

    internal fun onAutoPlayEvent(event: RecommendationAutoPlayPresenter.Event) {
        // On cancel, the overlay is shown without its hide timer so the replay controls stay
        // visible.
        if (event is RecommendationAutoPlayPresenter.Event.RecommendationCancelled) {
            seekableOverlayPresenter.showOverlayWithoutHideTimer()
        } else if (event is RecommendationAutoPlayPresenter.Event.RecommendationChosen) {
            // A chosen recommendation opens only while active and in full video-and-chat mode. The
            // remaining clip ids are passed on so autoplay can continue from there.
            if (isActive() && currentPlayerMode == PlayerMode.VIDEO_AND_CHAT) {
                theatreRouter.show(
                    activity,
                    event.recommendation,
                    tag = Theatre.ClipsRec,
                    argumentsBundle = createBundleForNextClip()
                )
            }
        }
    }

    internal fun onChommentEvent(event: ChommentsPresenter.Event) {
        if (event is ChommentsPresenter.Event.WatchFullVideoRequested) {
            // Opens the full VOD at the clip's start, converted to milliseconds under
            // "vodPosition". For example, a 300 s offset becomes 300000.
            NullableUtils.ifNotNull(vod, clipStartPositionInVodSec) { vod, clipStartPosition ->
                theatreRouter.show(
                    activity,
                    vod,
                    tag = Theatre.ClipVod,
                    argumentsBundle = Bundle().apply {
                        putInt(
                            "vodPosition",
                            TimeUnit.SECONDS.toMillis(clipStartPosition.toLong()).toInt()
                        )
                    }
                )
            }
        } else if (event is ChommentsPresenter.Event.SeekPlayerToPositionRequested) {
            // A chat timestamp is given in VOD seconds and mapped back to clip time. For example,
            // 320 with a 300 s offset gives 20 s, so the player seeks to 20000 ms.
            clipPlayerPresenter.seekTo(
                TimeUnit.SECONDS.toMillis(convertVodTimeToClipS(event.timestampSec).toLong()).toInt()
            )
            clipAutoplayOverlayPresenter.resetAutoplay()
        } else if (event is ChommentsPresenter.Event.ShowVodSettingsRequested) {
        }
    }

    // Returns null when there are no next ids. Otherwise the first entry is dropped: [a, b, c]
    // gives [b, c]. With exactly one id, the bundle holds a null array under "arrayClipIds".
    private fun createBundleForNextClip(): Bundle? {
        var result: Bundle? = null

        if (!nextClipIdArray.isNullOrEmpty()) {
            result = Bundle()

            val nextClipIdArrayWithoutCurrentClip = if (nextClipIdArray.size > 1) {
                nextClipIdArray.copyOfRange(1, nextClipIdArray.size)
            } else {
                null
            }

            result.putStringArray(
                "arrayClipIds",
                nextClipIdArrayWithoutCurrentClip
            )
        }

        return result
    }

    // A new cast session starts progress updates at the same 1000 ms interval as onActive and
    // switches the seek bar to cast mode.
    override fun onChromecastSessionStarted() {
        chromecastHelper.addProgressListener(chromecastProgressListener, 1000L)
        seekableOverlayPresenter.updateSeekbarForChromecast()
    }

    private fun playInChromecast(
        clipModel: ClipModel,
        channelModel: ChannelModel?,
        startingPosition: Int,
        qualityOption: String?
    ) {
        // A missing or unrecognised quality string falls back to 720p for choosing the stream URL;
        // the original string is still sent in the custom data.
        val clipQuality = ClipQuality.fromString(qualityOption)
            ?: ClipQuality.Quality720p
        // Nothing is cast unless a channel is known and the clip has a URL for the chosen quality.
        NullableUtils.ifNotNull(
            channelModel,
            clipModel.getBestUrlForQuality(clipQuality)
        ) { channel, clipUrl ->
            val clipSlugId = clipModel.clipSlugId

            val customData = ChromecastCustomData.Clip(
                channelName = channel.name,
                channelId = channel.id,
                quality = qualityOption,
                clipId = clipSlugId,
                viewsCount = clipModel.viewCount
            )
            // Casting starts only when this clip, channel and quality differ from what the cast
            // device already has, so repeated play calls for the same media do not restart it.
            if (customData.isDifferentFrom(chromecastHelper.mediaInfoCustomData)) {
                val mediaItem = ChromecastMediaItem(
                    title = clipModel.title ?: "",
                    subTitle = clipModel.game ?: "",
                    imageUrl = channel.logo,
                    streamUrl = clipUrl,
                    streamType = 1,
                    initialPosition = startingPosition,
                    customData = customData
                )
                chromecastPlayer.play(activity, mediaItem, chromecastHelper)
            }
        }
    }

    private fun prepareStaticClipUi(clipModel: ClipModel, channel: ChannelModel?) {
        // Metadata is set only when the clip names a broadcaster.
        if (clipModel.broadcasterName != null) {
            setMetadata(VideoMetadataModel.fromClip(clipModel), channel)
        }

        // The thumbnail is shown as a placeholder until playback draws frames.
        clipModel.thumbnailUrl?.let {
            playerCoordinatorViewDelegate?.setPlaceholderThumbnail(it)
        }
    }

    private fun replayClip() {
        // Nothing happens until both clip and channel are known. The overlay is rebound before
        // replaying, and chomments jump back to the clip's start in the VOD.
        NullableUtils.ifNotNull(clipModel, channelModel) { clipModel, channelModel ->
            clipAutoplayOverlayPresenter.resetAutoplay()
            seekableOverlayPresenter.bindClip(clipModel, channelModel)
            clipPlayerPresenter.replayClip()
            chommentsPresenter.notifyManualSeekToPosition(convertClipTimeToVodS(0))
        }
    }

    // Clip seconds to VOD seconds. For example, 10 with a 300 s offset gives 310.
    private fun convertClipTimeToVodS(clipTimeS: Int): Int {
        return clipStartPositionInVodSec?.let {
            clipTimeS + it
        } ?: clipTimeS
    }

    // VOD seconds to clip seconds, the inverse of convertClipTimeToVodS. For example, 310 with a
    // 300 s offset gives 10.
    private fun convertVodTimeToClipS(vodTimeS: Int): Int {
        return clipStartPositionInVodSec?.let {
            vodTimeS - it
        } ?: vodTimeS

    }

    // Created on the first share. It is registered for lifecycle events at that point, and the
    // bottom sheet is registered only if the view delegate has one at that moment.
    private val sharePanelDefaultPresenter by lazy {
        sharePanelDefaultPresenterProvider.get().apply {
            this@ClipPresenter.registerSubPresenterForLifecycleEvents(this)
            playerCoordinatorViewDelegate?.bottomSheetViewDelegate?.let { registerBottomSheet(it) }
        }
    }

    private fun showShareSheet() {
        NullableUtils.ifNotNull(clipModel) {
            sharePanelDefaultPresenter.showShareSheet(
                SharePanelDefaultPresenter.SharePlayable.Clip(it)
            )
        }
    }

    private fun showClipSettings() {
        // Settings open only when clip, view and channel are all present. The report model uses
        // empty-string fallbacks for missing clip fields.
        NullableUtils.ifNotNull(clipModel, playerCoordinatorViewDelegate, channelModel) { clip, _, channel ->
            streamSettingsPresenter.showStreamSettings(
                createSettingsProvider(channel, clip),
                UserReportModel(
                    contentType = ReportContentType.CLIP_REPORT,
                    contentId = clip.clipSlugId ?: "",
                    userId = "${clip.broadcasterId}",
                    userName = clip.broadcasterName ?: "",
                    displayName = clip.broadcasterDisplayName ?: "",
                    location = screenName)
            )
        }
    }

    // The position is passed to the seek bar as given. The duration, sent only by Chromecast, is
    // converted from milliseconds to whole seconds: 30500 gives 30.
    private fun updatePositionListeners(
        position: Long,
        duration: Long? = null
    ) {
        seekableOverlayPresenter.updateSeekbar(position = position.toInt())
        duration?.let {
            seekableOverlayPresenter.updateSeekbarDuration(
                duration = TimeUnit.MILLISECONDS.toSeconds(
                    it
                )
                    .toInt()
            )
        }
    }

    private fun createSettingsProvider(
        channel: ChannelModel,
        clip: ClipModel
    ): StreamSettings.ConfigurablePlayer {
        // Each settings opening gets a new provider that captures the current player mode.
        return ConfigurableClipPlayerProvider(
            playerPresenter = playerPresenter,
            clipModel = clip,
            callback = settingsProviderCallbackDelegate,
            videoQualityPreferences = videoQualityPreferences,
            channel = channel,
            selectedPlayerMode = currentPlayerMode
        )
    }

    // Forwards each settings callback to the base class's settingsProviderCallback.
    private val settingsProviderCallbackDelegate =
        object : StreamSettings.ConfigurablePlayer.Callback() {
            override fun onStreamSettingsChanged(settings: StreamSettingsUpdate) {
                settingsProviderCallback.onStreamSettingsChanged(settings)
            }

            override fun onTrackVideoIssueRequested(videoId: String?) {
                settingsProviderCallback.onTrackVideoIssueRequested(videoId)
            }

            override fun onSettingsDismissed() {
                settingsProviderCallback.onSettingsDismissed()
            }
        }

    // Progress is ignored unless the clip on the cast device is this clip. For matching clips, it
    // feeds chat sync and the seek bar, and the loading indicator shows until the cast media
    // reports loaded.
    private val chromecastProgressListener =
        RemoteMediaClient.ProgressListener { progressMs, durationMs ->
            if (chromecastHelper.currentChromecastClipId == clipModel?.clipSlugId) {
                chromecastProgressMsChangeObservable.onNext(progressMs.toInt())

                updatePositionListeners(progressMs, durationMs)
                seekableOverlayPresenter.setLoading(
                    !chromecastHelper.isLoaded(),
                    currentPlayerMode
                )
            }
        }
}
