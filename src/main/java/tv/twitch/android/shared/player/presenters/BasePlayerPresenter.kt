/*
 * Drives a TwitchPlayer for a player view. It picks and attaches a render view, turns the player's
 * listener callbacks into a BehaviorSubject of PlayerPresenterState, and sends playback,
 * buffering, error and end events to the tracker. Commands such as resume, pause and stop check
 * the current state in that subject before calling the player. The player's callbacks are what
 * move that state forward, so commands and callbacks together form the state machine. Audio focus
 * actions, mute and audio-only mode adjust the player's audio. Lifecycle hooks pause or release
 * the player unless it is serving background audio.
 */
package tv.twitch.android.shared.player.presenters

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView

import androidx.core.content.ContextCompat

import com.amazonaws.ivs.player.Quality

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.ads.AdPlaybackMode
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.PlayerType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusAction
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.player.core.PlayerException
import tv.twitch.android.shared.player.core.SurfacePlaybackView
import tv.twitch.android.shared.player.core.TexturePlaybackView
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.models.ReassignmentModel
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.referrer.ReferrerProperties
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.flow
import tv.twitch.android.util.valueOrDefault

/**
 * Passes itself to the provider when it obtains a player. It also acts as the tracker's snapshot
 * provider, so the tracker can pull live player metrics on demand.
 */
abstract class BasePlayerPresenter(
    private val context: Context,
    override val playerTracker: IPlayerPresenterTracker,
    override val playerProvider: TwitchPlayerProvider,
    private val experimentHelper: ExperimentHelper,
    private val playerAvailabilityTracker: PlayerAvailabilityTracker,
    private val audioFocusPresenter: AudioFocusPresenter,
    private val referrerPropertiesProvider: ReferrerPropertiesProvider
) : BasePresenter(), PlayerPresenter, TwitchPlayerListener,
    IPlayerPresenterTracker.PlayerSnapshotProvider {

    /**
     * Set by attachViewDelegate and cleared in onViewDetached. Every view call goes through a safe
     * call, so view updates do nothing while this is null.
     */
    open var playerViewDelegate: PlayerViewDelegate? = null
    var legacyPlayerSizeProvider: LegacyPlayerSizeProvider? = null
        private set

    /**
     * Cached render view. renderViewDelegate replaces it when its type no longer matches the DRM
     * mode, and releaseResources clears it so the next read builds a new one.
     */
    private var renderView: PlaybackView? = null
    var isMuted = false
        set(value) {
            field = value
            // Muting does not give up audio focus. Unmuting asks for focus first, and that request
            // only happens while the state is Playing.
            if (value) {
                twitchPlayer.muteAudio()
            } else {
                maybeRequestAudioFocus()
                twitchPlayer.unmuteAudio()
            }
        }
    override var hasCC = false
        set(value) {
            field = value
            // hasCC and ccEnabled both push their own value into the same observer, so it holds
            // whichever flag was assigned most recently.
            isCCAvailableStateObserver.pushState(field)
        }
    override var ccEnabled = false
        set(value) {
            field = value
            isCCAvailableStateObserver.pushState(field)
        }
    private var audioOnlyModeEnabled = false
    open val isAudioOnlyMode: Boolean get() = audioOnlyModeEnabled
    override var currentPlaybackQuality: String? = null
    private var hideCCDisposable: Disposable? = null
    /**
     * Set by stop() and not cleared anywhere in this class. Subclasses can read it.
     */
    protected var stopRequested: Boolean = false
    protected abstract var twitchPlayer: TwitchPlayer
    /**
     * Starts at Unloaded. Its current value is what resume, pause, stop, currentPositionInMs and
     * the audio focus handler check.
     */
    protected val playerPresenterStateSubject: BehaviorSubject<PlayerPresenterState> =
        BehaviorSubject.createDefault(PlayerPresenterState.Unloaded)
    override val playerPresenterState: PlayerPresenterState get() = playerPresenterStateSubject.valueOrDefault(
        PlayerPresenterState.Unloaded
    )
    /**
     * Counts errors since the last first play. handleError retries while this is below 5, and
     * onFirstPlay resets it to 0.
     */
    private var videoErrorRetryCount = 0
    /**
     * Refreshed about once per second while the presenter is active. Until then it holds an empty
     * VideoStats.
     */
    private val videoStatsSubject: BehaviorSubject<VideoStats> = BehaviorSubject.createDefault(VideoStats())
    private val playerEventSubject: PublishSubject<PlayerEvent> = PublishSubject.create()
    private var backgroundTimeMs: Long = 0
    /**
     * Stays false until the first onActive, so the first activation is not treated as a return
     * from background. Picture-in-picture and the background audio service clear it again.
     */
    private var fromAppBackground = false
    private var isBeingUsedInBackgroundAudio = false
    private var loopPlaybackEnabledBoolean = false
    open val loopPlayback: Boolean get() = loopPlaybackEnabledBoolean
    /**
     * Seeded with the audio-only flag at construction. setAudioOnlyMode pushes each later change.
     */
    private val audioOnlyBehaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isAudioOnlyMode)
    private var shouldSaveLastWatchedPositionEnabled = true
    open val shouldSaveLastWatchedPosition: Boolean get() = shouldSaveLastWatchedPositionEnabled
    /**
     * -1 means no segment offset has arrived yet. PlayerMetadata events that carry an offset
     * overwrite it.
     */
    override var currentSegmentOffsetInSeconds: Long = -1L
    override val isDrmContent: Boolean get() = playerProvider.playerType == PlayerType.DrmPlayer
    private val isCCAvailableStateObserver: StateObserver<Boolean> = StateObserver<Boolean>().apply { pushState(false) }
    override var adPlaybackMode: AdPlaybackMode = AdPlaybackMode.NotPlayingAd
    /**
     * With LATEST backpressure, a slow consumer skips intermediate states and receives only the
     * newest one.
     */
    override val playerPresenterStateFlowable: Flowable<PlayerPresenterState> get() = playerPresenterStateSubject.toFlowable(BackpressureStrategy.LATEST)
    /**
     * Empty in this class. attachViewDelegate hands it to the availability tracker, so that
     * tracker sees manifests only if a subclass overrides this.
     */
    override val manifestObservable: Observable<ManifestResponse> get() = Observable.empty()
    override val videoTimeObservable: Observable<Int> get() = Observable.empty()
    private var referrerProperties: ReferrerProperties? = null

    init {
        registerInternalObjectForLifecycleEvents(playerTracker)
        registerSubPresenterForLifecycleEvents(playerAvailabilityTracker)
        observeAudioFocusEvents()
        // Only the first referrer emission is kept. Until it arrives, analytics events are sent
        // with null referrer properties.
        referrerPropertiesProvider.observeProperties().take(1).directSubscribe { props ->
            referrerProperties = props
        }
    }

    /**
     * This getter has side effects. When a view delegate is attached and the cached view is of the
     * wrong kind, it builds a new view and installs it on the delegate. DRM content gets a secure
     * SurfaceView; other content gets a TextureView. For example, after the provider switches to
     * the DRM player, the next read replaces a TexturePlaybackView with a SurfacePlaybackView.
     */
    private val renderViewDelegate: PlaybackView?
        get() {
            playerViewDelegate?.let {
                when {
                    isDrmContent && renderView !is SurfacePlaybackView -> {
                        val surfaceView = SurfaceView(context)
                        // Only reached when isDrmContent is true, so the surface is always marked
                        // secure here.
                        surfaceView.setSecure(isDrmContent)
                        renderView = SurfacePlaybackView(surfaceView).also { renderView ->
                            it.playbackView = renderView
                        }
                    }
                    !isDrmContent && renderView !is TexturePlaybackView -> {
                        val textureView = TextureView(context)
                        renderView = TexturePlaybackView(textureView).also { renderView ->
                            it.playbackView = renderView
                        }

                    }
                }
            }
            // Returns the cached view even when no delegate is attached, so callers may get a
            // previously built view or null.
            return renderView
        }

    override fun playerMetadataObserver(): Flowable<PlayerEvent> {
        return playerEventSubject.flow()
    }

    override fun stateObserver(): Flowable<PlayerPresenterState> {
        return playerPresenterStateSubject.flow()
    }

    open fun audioOnlyModeObserver(): Flowable<Boolean> {
        return audioOnlyBehaviorSubject.flow()
    }

    /**
     * Updates the local flag and the player first, then emits to audioOnlyModeObserver
     * subscribers.
     */
    override fun setAudioOnlyMode(isAudioOnlyModeEnabled: Boolean) {
        audioOnlyModeEnabled = isAudioOnlyModeEnabled
        twitchPlayer.setAudioOnlyMode(isAudioOnlyModeEnabled)
        audioOnlyBehaviorSubject.onNext(isAudioOnlyModeEnabled)
    }

    /**
     * Only stores the flag. The loopPlayback property exposes it for subclasses to act on.
     */
    override fun setLoopPlayback(loopPlayback: Boolean) {
        loopPlaybackEnabledBoolean = loopPlayback
    }

    override fun setShouldSaveLastWatchedPosition(shouldSaveLastWatchedPosition: Boolean) {
        shouldSaveLastWatchedPositionEnabled = shouldSaveLastWatchedPosition
    }

    override val mediaQualities: Set<Quality> get() {
        return twitchPlayer.qualities
    }

    /**
     * Hook that starts minutes-watched tracking. resume and onFirstPlay call it, and subclasses
     * may extend it.
     */
    open fun onVideoPlaybackStarted() {
        playerTracker.startMinutesWatchedTracking()
    }

    /**
     * Counterpart hook, called by pause, stop and onFinished.
     */
    open fun onVideoPlaybackStopped() {
        playerTracker.stopMinutesWatchedTracking()
    }

    private fun observeAudioFocusEvents() {
        // Maps focus actions to player changes. Ducking sets the volume to 0.2 and reset restores
        // 1.0, but both are skipped while muted. Resume happens only if the player is Paused and
        // that pause came from focus loss. Pause happens only while Playing. The error handler is
        // empty, so errors from the action stream are ignored.
        audioFocusPresenter.actionObserver.directSubscribe({
            when (it) {
                is AudioFocusAction.ResetAudioLevel -> {
                    if (!isMuted) twitchPlayer.setAudioLevel(1f)
                }
                is AudioFocusAction.MaybeResumePlayer -> {
                    if (playerPresenterStateSubject.value == PlayerPresenterState.Paused && it.isPausedFromAudioFocusLoss) resume()
                }
                is AudioFocusAction.MaybePausePlayer -> {
                    if (playerPresenterStateSubject.value == PlayerPresenterState.Playing) pause()
                }
                is AudioFocusAction.SetDuckAudioLevel -> {
                    if (!isMuted) twitchPlayer.setAudioLevel(0.2f)
                }
            }
        }, {})
    }

    override fun attachViewDelegate(viewDelegate: PlayerViewDelegate, legacyPlayerSizeProvider: LegacyPlayerSizeProvider?) {
        // The delegate must be stored before renderViewDelegate is read, because that getter
        // installs the render view on it.
        playerViewDelegate = viewDelegate
        renderViewDelegate?.let {
            twitchPlayer.attachPlaybackView(it)
        }
        // Per Android's OnLayoutChangeListener, the parameters after the view are the new left,
        // top, right and bottom, followed by the old ones. The aspect ratio is recomputed only
        // when the new bounds are not all zero and differ from the old ones. For example,
        // 0,0,1080,608 to 0,0,1080,608 is ignored, but a change to 0,0,1920,1080 triggers an
        // update.
        viewDelegate.contentView.addOnLayoutChangeListener { _, dX, dY, dWidth, dHeight, dScrollX, dScrollY, dScrollWidth, dScrollHeight ->
            if (!(dX == 0 && dY == 0 && dWidth == 0 && dHeight == 0) &&
                !(dX == dScrollX && dY == dScrollY && dWidth == dScrollWidth && dHeight == dScrollHeight)
            ) {
                updatePlayerAspectRatio()
            }
        }
        this.legacyPlayerSizeProvider = legacyPlayerSizeProvider
        // Feeds the state and manifest streams to the availability tracker. This runs again on
        // every attach.
        playerAvailabilityTracker.trackPlayerAvailability(
            playerPresenterStateFlowable,
            manifestObservable.flow()
        )
    }

    /**
     * Gets a player keyed by this class's simple name and attaches the current render view. The
     * stored mute flag is then reapplied to the newly obtained player.
     */
    internal fun preparePlayerForPlayback() {
        twitchPlayer = playerProvider.getTwitchPlayer(this, javaClass.simpleName)
        renderViewDelegate?.let { twitchPlayer.attachPlaybackView(it) }
        if (isMuted) twitchPlayer.muteAudio()
    }

    override fun onActive() {
        super.onActive()

        // Marks a return from background with a new session id and the seconds spent hidden. For
        // example, 90,500 ms since onInactive becomes 90 s, because toSeconds truncates.
        if (fromAppBackground) {
            playerTracker.generateNewPlaybackSessionId()
            playerTracker.isFromBackground = true
            playerTracker.timeSpendHiddenSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - backgroundTimeMs)
        }
        fromAppBackground = true

        // Samples video stats once per second on the main thread. The subscription is disposed
        // when the presenter goes inactive, and the filter skips ticks if it is no longer active.
        Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { isActive }
            .asyncSubscribe(DisposeOn.INACTIVE) {
                playerViewDelegate?.playbackView?.view?.let { view ->
                    videoStatsSubject.onNext(VideoStats.from(twitchPlayer, playerTracker, view))
                }
            }
    }

    override fun onInactive() {
        super.onInactive()
        // While serving background audio the player keeps playing and focus is kept.
        // backgroundTimeMs is not updated in that case.
        if (!isBeingUsedInBackgroundAudio) {
            pause()
            audioFocusPresenter.requestAbandonFocus()
            backgroundTimeMs = System.currentTimeMillis()
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        playerViewDelegate = null
    }

    override fun onDestroy() {
        // While serving background audio, neither the player nor the base presenter is torn down,
        // so playback survives destruction of this presenter.
        if (!isBeingUsedInBackgroundAudio) {
            releaseResources()
            super.onDestroy()
        }
    }

    /**
     * Like preparePlayerForPlayback, but it does not reapply the mute flag to the new player.
     */
    fun recreatePlayerIfNeeded() {
        twitchPlayer = playerProvider.getTwitchPlayer(this, javaClass.simpleName)
        renderViewDelegate?.let { twitchPlayer.attachPlaybackView(it) }
    }

    open fun releaseResources() {
        // Cleans up under the same class-name key that getTwitchPlayer was called with.
        playerProvider.cleanup(javaClass.simpleName)
        renderView = null
        playerTracker.stopMinutesWatchedTracking()
    }

    /**
     * Starts the player directly, with no state check and no tracking, unlike resume.
     */
    open fun start() {
        twitchPlayer.start()
    }

    override fun resume() {
        // Skipped when already Playing, so repeated calls do not double-count resume tracking.
        if (playerPresenterStateSubject.value != PlayerPresenterState.Playing) {
            twitchPlayer.start()
            playerTracker.trackVideoResume()
            onVideoPlaybackStarted()
        }
    }

    override fun pause() {
        if (playerPresenterStateSubject.value != PlayerPresenterState.Paused) {
            // Tracks a pause when leaving Playing and a buffer refill when leaving Loading. From
            // other states, it pauses the player without tracking.
            if (playerPresenterStateSubject.value == PlayerPresenterState.Playing) {
                playerTracker.trackVideoPause()
            } else if (playerPresenterStateSubject.value == PlayerPresenterState.Loading) {
                playerTracker.trackBufferRefill()
            }
            twitchPlayer.pause()
            onVideoPlaybackStopped()
        }
    }

    override fun stop() {
        // Besides stopping the player, it flags stopRequested and has the tracker prepare a new
        // session, unless the state is already Stopped.
        if (playerPresenterStateSubject.value != PlayerPresenterState.Stopped) {
            stopRequested = true
            twitchPlayer.stop()
            onVideoPlaybackStopped()
            playerTracker.prepareForNewSession()
        }
    }

    /**
     * @return whether playback was resumed
     */
    protected fun togglePlayPauseState(): Boolean {
        // Branches on the player's own state, not on the presenter subject. Playing pauses and
        // returns false. Paused, stopped or complete starts a new session id and resumes,
        // returning true. Any other state does nothing and returns false.
        when (twitchPlayer.state) {
            TwitchPlayer.PlaybackState.PLAYING -> pause()
            TwitchPlayer.PlaybackState.PAUSED,
            TwitchPlayer.PlaybackState.STOPPED,
            TwitchPlayer.PlaybackState.PLAYBACK_COMPLETE -> {
                playerTracker.generateNewPlaybackSessionId()
                resume()
                return true
            }
            else -> { }
        }
        return false
    }

    fun toggleMute() {
        isMuted = !isMuted
    }

    open fun updatePlayerAspectRatio() {
        playerViewDelegate?.updatePlayerAspectRatio(twitchPlayer.videoWidth, twitchPlayer.videoHeight)
    }

    fun getDurationInMs(): Int {
        return twitchPlayer.duration
    }

    fun setTrackMinutesWatched(trackMinutesWatched: Boolean) {
        playerTracker.shouldTrackMinutesWatched = trackMinutesWatched
    }

    fun setShouldTrackVideoPlay(shouldTrackVideoPlay: Boolean) {
        playerTracker.shouldTrackVideoPlay = shouldTrackVideoPlay
    }

    override fun setPlayerType(playerType: VideoRequestPlayerType) {
        playerTracker.videoRequestPlayerType = playerType
    }

    fun setPlaybackSessionId(playbackSessionId: String) {
        playerTracker.playbackSessionId = playbackSessionId
    }

    /**
     * Built fresh on each call from live player values. The fallback flag is true when the
     * provider's current player type equals its fallback type.
     */
    override fun getPlayerSnapshotForTracking(): IPlayerPresenterTracker.PlayerSnapshotProvider.PlayerSnapshot =
        IPlayerPresenterTracker.PlayerSnapshotProvider.PlayerSnapshot(
            playerProvider.playerImplementation.toString(),
            twitchPlayer.version,
            currentPlaybackQuality,
            twitchPlayer.getManifestBitrate(),
            isMuted,
            adPlaybackMode.isAdPlaying,
            currentSegmentOffsetInSeconds,
            getDurationInMs(),
            playerViewDelegate?.playbackView?.view,
            twitchPlayer.getCurrentBufferSizeInSeconds(),
            twitchPlayer.getHandwaveLatencyMs(),
            playerProvider.playerType == playerProvider.fallbackPlayer,
            twitchPlayer.totalDroppedFrames,
            playerTracker.bufferEmptyCount,
            playerTracker.minutesLogged,
            twitchPlayer.getAverageBitrate(),
            twitchPlayer.getCurrentBandwidthEstimate(),
            twitchPlayer.getTotalDecodedFrames(),
            legacyPlayerSizeProvider?.currentPlayerSize
        )

    override fun onPlayerModeChanged(playerMode: PlayerMode) {
        playerViewDelegate?.onPlayerModeChanged(playerMode)
        // Picture-in-picture clears the background marker, so the next onActive is not counted as
        // a return from background. It also turns off video-play tracking.
        if (playerMode == PlayerMode.PICTURE_IN_PICTURE) {
            fromAppBackground = false
            setShouldTrackVideoPlay(false)
        }
    }

    override val playbackState: TwitchPlayer.PlaybackState get() = twitchPlayer.state

    /**
     * Finished reports the full duration. FirstPlay, Playing, Paused and Stopped report the
     * player's position. Any other state, such as Unloaded, Loading or Error, reports 0.
     */
    override val currentPositionInMs: Int get() {
        val state = playerPresenterStateSubject.value
        return if (state is PlayerPresenterState.Finished) {
            twitchPlayer.duration
        } else if (state is PlayerPresenterState.FirstPlay || state == PlayerPresenterState.Playing || state == PlayerPresenterState.Paused || state == PlayerPresenterState.Stopped) {
            twitchPlayer.currentPosition
        } else {
            0
        }
    }

    override fun showPlayerErrorUI(
        image: Int?,
        title: Int?,
        message: Int?,
        hasRefresh: Boolean
    ) {
        // Null resource ids produce null drawables or text rather than a lookup.
        val imageDrawable = image?.let { ContextCompat.getDrawable(context, it) }
        val titleText = title?.let { context.getString(it) }
        val messageText = message?.let { context.getString(it) }
        if (hasRefresh) {
            // The refresh action calls onRecoverableError with true and a retry count of 0.
            playerViewDelegate?.showErrorUI(imageDrawable, titleText, messageText) {
                onRecoverableError(true, 0)
            }
        } else {
            playerViewDelegate?.showErrorUI(imageDrawable, titleText, messageText)
        }
    }

    override fun showPlayerErrorUI(manifestError: ManifestError) {
        playerViewDelegate?.showErrorUI(manifestError) {
            onRecoverableError(true, 0)
        }
    }

    override fun setPlayerErrorFrameVisibility(show: Boolean, animate: Boolean) {
        playerViewDelegate?.setErrorFrameVisibility(show, animate)
    }

    override val videoStatsObservable: Observable<VideoStats> get() {
        return videoStatsSubject
    }

    override fun onVideoError(e: Exception) {
        handleError(e)
    }

    override fun onPlaylistError(e: Exception) {
        handleError(e)
    }

    /**
     * Errors while the count is 0 through 4 go to onRecoverableError with that count, and the
     * count is incremented afterwards. For example, the sixth consecutive error without a first
     * play (count 5) instead emits Error and stops. The tracker is told whether a retry was made.
     */
    private fun handleError(e: Exception) {
        val videoNotFoundError = isStreamUrlNotFoundError(e)
        val shouldRetry = videoErrorRetryCount < 5
        if (shouldRetry) {
            onRecoverableError(videoNotFoundError, videoErrorRetryCount)
        } else {
            playerPresenterStateSubject.onNext(PlayerPresenterState.Error(e))
            stop()
        }
        playerTracker.trackVideoError(e, shouldRetry)
        videoErrorRetryCount++
    }

    override fun onAnalyticsEvent(eventName: String, eventValue: String?) {
        playerTracker.trackPlayerCoreEvent(eventName, eventValue, referrerProperties)
    }

    override fun onShouldUseFallbackPlayer() {
        playerProvider.useFallbackPlayer()
    }

    override fun onFirstPlay() {
        // A successful first play resets the retry budget for later errors.
        videoErrorRetryCount = 0

        // Play tracking and minutes-watched tracking are skipped while an ad plays. FirstPlay is
        // still emitted.
        if (!adPlaybackMode.isAdPlaying) {
            playerTracker.trackVideoPlayOrResume(referrerProperties)
            setShouldTrackVideoPlay(true)
            onVideoPlaybackStarted()
        }
        playerPresenterStateSubject.onNext(PlayerPresenterState.FirstPlay)
    }

    override fun onPlaybackStarted() {
        // Playing must be emitted before requesting focus, because maybeRequestAudioFocus only
        // asks while the state is Playing.
        playerPresenterStateSubject.onNext(PlayerPresenterState.Playing)
        maybeRequestAudioFocus()
    }

    override fun onSizeChanged() {
        updatePlayerAspectRatio()
    }

    override fun onPlayerReady() { }

    override fun onStopped() {
        playerPresenterStateSubject.onNext(PlayerPresenterState.Stopped)
    }

    override fun onPaused() {
        playerPresenterStateSubject.onNext(PlayerPresenterState.Paused)
    }

    override fun onBufferingStarted(bufferReason: BufferReason) {
        playerPresenterStateSubject.onNext(PlayerPresenterState.Loading)
        // Only an empty buffer counts as a buffer-empty event. Other buffering reasons just set
        // Loading.
        if (bufferReason == BufferReason.BUFFER_EMPTY) {
            playerTracker.trackBufferEmpty()
        }
    }

    override fun onBufferingCompleted(bufferReason: BufferReason) {
        // Maps the player's state back to Playing or Paused. Any other player state keeps Loading.
        val newState = when (twitchPlayer.state) {
            TwitchPlayer.PlaybackState.PLAYING -> PlayerPresenterState.Playing
            TwitchPlayer.PlaybackState.PAUSED -> PlayerPresenterState.Paused
            else -> PlayerPresenterState.Loading
        }
        playerPresenterStateSubject.onNext(newState)

        // Closes out the matching event: an empty buffer is tracked as a refill, and a seek as a
        // successful seek.
        if (bufferReason == BufferReason.BUFFER_EMPTY) {
            playerTracker.trackBufferRefill()
        } else if (bufferReason == BufferReason.SEEK) {
            playerTracker.trackVideoSeekSuccess()
        }
    }

    override fun onFinished() {
        // Ignored while an ad plays, so ad completion does not emit Finished or end tracking.
        if (!adPlaybackMode.isAdPlaying) {
            playerPresenterStateSubject.onNext(PlayerPresenterState.Finished(false))
            onVideoPlaybackStopped()
            playerTracker.trackVideoEnd()
        }
    }

    override fun onReassignment(reassignmentModel: ReassignmentModel) {
        playerTracker.onReassignment(reassignmentModel.node, reassignmentModel.cluster, reassignmentModel.servingId)
    }

    override fun onCCReceived(data: String) {
        // Any caption, even an empty one, marks CC as available. Text is shown only when CC is
        // enabled and the data is not empty; otherwise captions are hidden.
        hasCC = true
        if (ccEnabled && data.isNotEmpty()) {
            playerViewDelegate?.updateCC(data)
            resetCCHideTimer()
        } else {
            playerViewDelegate?.hideCC()
        }
    }

    private fun resetCCHideTimer() {
        // Disposing the earlier timer ensures only the latest caption's timer hides captions, 3
        // seconds after the last update.
        hideCCDisposable?.dispose()
        hideCCDisposable = Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                playerViewDelegate?.hideCC()
            }
    }

    private fun isStreamUrlNotFoundError(e: Exception): Boolean {
        // Non-network errors map to -1, so only network responses of 403 or 404 count as not
        // found.
        val response = if (e is PlayerException.Network) { e.responseCode } else -1
        return response == 403 || response == 404
    }

    private fun maybeRequestAudioFocus() {
        if (playerPresenterStateSubject.value == PlayerPresenterState.Playing && !isMuted) {
            audioFocusPresenter.requestAudioFocus()
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        // Every event is forwarded to subscribers. Metadata events also update the segment offset
        // when one is present.
        playerEventSubject.onNext(event)

        if (event is PlayerEvent.PlayerMetadata) {
            event.playerMetadataModel.segmentOffset?.let {
                currentSegmentOffsetInSeconds = it.toLong()
            }
        }
    }

    override fun onBackgroundAudioNotificationServiceStarted() {
        // Same effect as picture-in-picture: the next activation is not counted as a background
        // return, and video-play tracking stops.
        fromAppBackground = false
        setShouldTrackVideoPlay(false)
    }

    /**
     * Read by onInactive and onDestroy to decide whether to keep the player running.
     */
    override fun setIsBeingUsedInBackgroundAudio(isBeingUsedInBackgroundAudio: Boolean) {
        this.isBeingUsedInBackgroundAudio = isBeingUsedInBackgroundAudio
    }

    companion object
}
