/*
 * Runs the picture-in-picture player for either a live stream or a VOD by wrapping an already
 * chosen PlayerPresenter and adding PiP tracking, overlay controls and VOD autoplay on top of it.
 * A factory method first initializes the wrapped presenter with its model, and the init block then
 * switches it to the PIP player type and subscribes to screen lock events.
 * attachPlayerViewDelegate has to be called to connect the view: it relays player state to the
 * view, sets up VOD progress and recommendations, and installs the close, expand and pause
 * listeners. After that, screen unlock and lock events call onActive and onInactive, which start
 * playback and stop the overlay hide timer.
 */
package tv.twitch.android.feature.pictureinpicture

import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.autoplay.AutoplayOverlayTracker
import tv.twitch.android.shared.autoplay.RecommendationAutoPlayPresenter
import tv.twitch.android.shared.autoplay.fetcher.VodRecommendationFetcher
import tv.twitch.android.shared.broadcast.receivers.ScreenLockBroadcastReceiver
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.presenters.SeekablePlayerPresenter
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter

/**
 * The constructor is private, so instances come only from the two create methods.
 * screenLockBroadcastReceiver is not stored; it is only subscribed to in init.
 */
class PipPlayerPresenter private constructor(
    val context: Context,
    val basePresenter: PlayerPresenter,
    val playable: Playable,
    val pipTracker: PictureInPictureTracker,
    val nielsenS2SPresenter: NielsenS2SPresenter?,
    private val quality: String?,
    screenLockBroadcastReceiver: ScreenLockBroadcastReceiver,
    private val vodRecommendationFetcherProvider: Provider<VodRecommendationFetcher>,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter() {

    companion object {

        /**
         * Stream factory: it initializes the stream presenter with its model before wrapping it,
         * and passes the Nielsen presenter through so it gets the shared player tracker.
         */
        @JvmStatic
        fun create(
            context: Context,
            streamPlayerPresenter: SingleStreamPlayerPresenter,
            streamModel: StreamModel,
            nielsenS2SPresenter: NielsenS2SPresenter,
            quality: String?,
            screenLockBroadcastReceiver: ScreenLockBroadcastReceiver,
            vodRecommendationFetcherProvider: Provider<VodRecommendationFetcher>,
            analyticsTracker: AnalyticsTracker,
            pictureInPictureTracker: PictureInPictureTracker
        ): PipPlayerPresenter {
            streamPlayerPresenter.initialize(streamModel)
            return PipPlayerPresenter(context,
                streamPlayerPresenter,
                streamModel,
                pictureInPictureTracker,
                nielsenS2SPresenter,
                quality,
                screenLockBroadcastReceiver,
                vodRecommendationFetcherProvider,
                analyticsTracker)
        }

        /**
         * VOD factory: startTimeInSeconds and quality go to the VOD presenter's init. Nielsen is
         * passed as null, so every Nielsen call in this class is skipped for VODs.
         */
        @JvmStatic
        fun create(
            context: Context,
            vodPlayerPresenter: IVodPlayerPresenter,
            vodModel: VodModel,
            startTimeInSeconds: Int,
            quality: String?,
            screenLockBroadcastReceiver: ScreenLockBroadcastReceiver,
            vodRecommendationFetcherProvider: Provider<VodRecommendationFetcher>,
            analyticsTracker: AnalyticsTracker,
            pictureInPictureTracker: PictureInPictureTracker
        ): PipPlayerPresenter {
            vodPlayerPresenter.init(vodModel, startTimeInSeconds, quality)
            return PipPlayerPresenter(context,
                vodPlayerPresenter,
                vodModel,
                pictureInPictureTracker,
                nielsenS2SPresenter = null,
                quality,
                screenLockBroadcastReceiver,
                vodRecommendationFetcherProvider,
                analyticsTracker)
        }
    }

    /**
     * Stays null until attachPlayerViewDelegate finishes, so setOverlayVisibility and
     * isOverlayVisible do nothing or report false before then.
     */
    private var playerViewDelegate: PipPlayerViewDelegate? = null
    /**
     * Set only when the playable is a VodModel; stream PiP keeps it null.
     */
    internal var vodRecommendationPresenter: RecommendationAutoPlayPresenter<VodModel>? = null
    /**
     * Set by setCollectionTrackingFields and read only by the expand action, which adds its
     * collectionId to the intent.
     */
    private var collectionItem: CollectionVodModel? = null

    init {
        basePresenter.setPlayerType(VideoRequestPlayerType.PIP)
        basePresenter.playerTracker.shouldTrackVideoPlay = false
        nielsenS2SPresenter?.apply {
            // Nielsen receives the same tracker as the player, so both report against one playback
            // session.
            setPlayerTracker(basePresenter.playerTracker)
        }
        registerInternalObjectForLifecycleEvents(basePresenter)

        // Each unlock calls onActive again, which logs another PiP open and restarts playback;
        // each lock only stops the hide timer.
        screenLockBroadcastReceiver.observeScreenLockEvents().directSubscribe(
                onNext = ::onScreenLockStatusChanged
        )
    }

    /**
     * Read from the tracker on every access rather than cached, so tracking and the expand intent
     * use whatever session id the tracker holds at that moment.
     */
    private val playbackSessionId: String
        get() = basePresenter.playerTracker.playbackSessionId

    /**
     * If no view delegate is attached yet, the open event reports a view ratio of 0.
     */
    override fun onActive() {
        super.onActive()
        pipTracker.trackPipPlayerOpen(
            channelName,
            playbackSessionId,
            maybeGetVodModel(),
            playerViewDelegate?.getViewRatio() ?: 0f,
            currentContentMode
        )

        (basePresenter as? StreamPlayerPresenter)?.play(quality)
        (basePresenter as? IVodPlayerPresenter)?.play()
    }

    /**
     * Playback is not paused here, so a locked screen only stops the overlay hide timer.
     */
    override fun onInactive() {
        super.onInactive()
        playerViewDelegate?.stopHideTimer()
    }

    fun attachPlayerViewDelegate(playerViewDelegate: PipPlayerViewDelegate) {
        basePresenter.attachViewDelegate(playerViewDelegate)

        // Loading shows the spinner and Playing hides it. Finished asks for an autoplay
        // recommendation, which only happens for VODs because the recommendation presenter is
        // otherwise null. Every state, including the ignored ones, is then passed to
        // updatePlayerState.
        asyncSubscribe(
            basePresenter.stateObserver(),
            onNext = { state ->
                when (state) {
                    PlayerPresenterState.Loading -> {
                        playerViewDelegate.showLoading(true)
                    }
                    PlayerPresenterState.Playing -> {
                        playerViewDelegate.showLoading(false)
                    }
                    PlayerPresenterState.Unloaded,
                    PlayerPresenterState.FirstPlay,
                    PlayerPresenterState.Paused,
                    PlayerPresenterState.Stopped,
                    is PlayerPresenterState.Error -> Unit
                    is PlayerPresenterState.Finished -> {
                        vodRecommendationPresenter?.presentAutoplayRecommendation()
                    }
                }
                playerViewDelegate.updatePlayerState(state)
            }
        )

        if (playable is VodModel) {
            // The VOD's length sets up the seek bar before any progress updates arrive.
            playerViewDelegate.initForVod(playable.length)
            val autoPlayOverlayTracker =
                AutoplayOverlayTracker.create<VodModel>(
                    VideoRequestPlayerType.PIP,
                    ContentMode.VOD,
                    analyticsTracker
                )
            val vodRecommendationPresenter =
                RecommendationAutoPlayPresenter<VodModel>(
                    autoPlayOverlayTracker,
                    vodRecommendationFetcherProvider.get()
                )
            vodRecommendationPresenter.attach(playerViewDelegate.playerOverlayViewDelegate)
            // The recommendation is prepared from the original playable, which does not change
            // even after a chosen recommendation replaces the VOD in onAutoPlayEvent.
            vodRecommendationPresenter.prepareRecommendationForCurrentModel(playable)
            vodRecommendationPresenter.directSubscribe(
                vodRecommendationPresenter.eventObserver,
                onNext = ::onAutoPlayEvent
            )
            this.vodRecommendationPresenter = vodRecommendationPresenter

            // Converts player time from milliseconds to whole seconds by truncation, so 90500 ms
            // shows as 90.
            asyncSubscribe(basePresenter.videoTimeObservable, onNext = {
                playerViewDelegate.updateProgress(TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt())
            })
        }

        playerViewDelegate.setPipViewListener(object : PipPlayerViewDelegate.PipViewListener {
            // Logs the close, ends the Nielsen stream for live content, and then stops the PiP
            // service.
            override fun onCloseClicked() {
                pipTracker.trackPipPlayerClose(channelName,
                    playbackSessionId,
                    maybeGetVodModel(),
                    playerViewDelegate.getViewRatio(),
                    currentContentMode)
                nielsenS2SPresenter?.onStreamEnd()
                context.stopService(Intent(context, PictureInPictureService::class.java))
            }

            override fun onExpandClicked() {
                pipTracker.trackPipPlayerReenter(channelName,
                    playbackSessionId,
                    maybeGetVodModel(),
                    playerViewDelegate.getViewRatio(),
                    currentContentMode)
                // The primary activity starts in a fresh task because of NEW_TASK together with
                // CLEAR_TASK, and is told to open the Stream destination through its ordinal.
                val intent = PrimaryFragmentActivityType.getInstance()
                    .createPrimaryActivityIntent(context)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(
                    "destinationOrdinal",
                    Destinations.Stream.ordinal
                )
                // A VOD sends its collection id when one was set, its id and the current position
                // in milliseconds. A stream sends channel name and id and forces the player to
                // launch. Any other playable adds none of these extras.
                when (playable) {
                    is VodModel -> {
                        collectionItem?.let {
                            intent.putExtra("collectionId", it.collectionId)
                        }
                        intent.putExtra("vodId", playable.id)
                        intent.putExtra(
                            "vodPosition",
                            basePresenter.currentPositionInMs
                        )
                    }
                    is StreamModel -> {
                        intent.putExtra(
                            "streamName",
                            playable.channelName
                        )
                        intent.putExtra(
                            "channelId",
                            playable.channelId
                        )
                        intent.putExtra(
                            "forceLaunchPlayer",
                            true
                        )
                    }
                }
                intent.putExtra("fromPip", true)
                intent.putExtra("playbackSessionId", playbackSessionId)
                context.startActivity(intent)
                // The service is stopped only after the activity has been started with the state
                // copied out of the player.
                context.stopService(Intent(context, PictureInPictureService::class.java))
            }
        })

        playerViewDelegate.setPipVodViewListener(object : PipPlayerViewDelegate.PipVodViewListener {
            override fun onPauseClicked() {
                // VOD and clip presenters and single-stream presenters each use their own toggle;
                // any other presenter type ignores the tap.
                when (val presenter = basePresenter) {
                    is SeekablePlayerPresenter -> {
                        presenter.togglePlayPauseStateForVodAndClip()
                    }
                    is SingleStreamPlayerPresenter -> {
                        presenter.togglePlayPauseForCustomPiP()
                    }
                }
            }
        })
        this.playerViewDelegate = playerViewDelegate
    }

    fun getPlaybackState(): TwitchPlayer.PlaybackState {
        return basePresenter.playbackState
    }

    /**
     * Keeps the collection item for the expand intent and also passes it, with the clicked content
     * id, to the player tracker.
     */
    fun setCollectionTrackingFields(collectionItem: CollectionVodModel, clickedContentId: String?) {
        this.collectionItem = collectionItem
        basePresenter.playerTracker.setCollectionFields(collectionItem, clickedContentId)
    }

    /**
     * The hide timer restarts after every call, even when the overlay is being hidden.
     */
    fun setOverlayVisibility(visible: Boolean) {
        playerViewDelegate?.setOverlayVisibility(visible)
        playerViewDelegate?.startHideTimer()
    }

    val isOverlayVisible: Boolean
        get() = playerViewDelegate?.isOverlayVisible() == true

    /**
     * Throws for any playable that is neither a VodModel nor a StreamModel. Because onActive and
     * both close and expand read this value, those calls would throw for such a playable.
     */
    private val currentContentMode: ContentMode
        get() {
            return when (playable) {
                is VodModel -> {
                    ContentMode.VOD
                }
                is StreamModel -> {
                    ContentMode.LIVE
                }
                else -> throw IllegalStateException("Pip playable content mode not recognized: ${playable.javaClass}")
            }
        }

    /**
     * A cancelled recommendation is ignored. A chosen one reinitializes the wrapped presenter only
     * when it is a VOD presenter and the recommendation is a VodModel. The playable field stays
     * the original VOD, so later tracking and the expand intent still report that first VOD's id
     * and channel.
     */
    internal fun onAutoPlayEvent(event: RecommendationAutoPlayPresenter.Event) {
        when (event) {
            RecommendationAutoPlayPresenter.Event.RecommendationCancelled -> Unit
            is RecommendationAutoPlayPresenter.Event.RecommendationChosen -> {
                val recommendation = event.recommendation
                // Updates only the VOD - in the case a Collection item is moved to PiP, the
                // Recommendation will start playing recommendation VODs not items of the collection.
                if (basePresenter is IVodPlayerPresenter && recommendation is VodModel) {
                    basePresenter.init(recommendation)
                }
            }
        }
    }

    /**
     * Throws on the same unsupported playable types as currentContentMode.
     */
    private val channelName: String
        get() {
            return when (val p = playable) {
                is VodModel -> p.channelName
                is StreamModel -> p.channelName
                else -> throw IllegalStateException("Pip playable channel name not recognized: ${playable.javaClass}")
            }
        }

    /**
     * Returns null for streams, so PiP tracking calls receive no VOD model for live content.
     */
    private fun maybeGetVodModel(): VodModel? {
        return playable as? VodModel
    }

    /**
     * The when statement covers both lock statuses, so each screen lock change maps to exactly one
     * lifecycle call.
     */
    internal fun onScreenLockStatusChanged(status: ScreenLockBroadcastReceiver.ScreenLockStatus) {
        when (status) {
            ScreenLockBroadcastReceiver.ScreenLockStatus.ScreenUnlocked -> onActive()
            ScreenLockBroadcastReceiver.ScreenLockStatus.ScreenLocked -> onInactive()
        }
    }
}
