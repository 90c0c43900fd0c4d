/*
 * Plays a clip in two steps. init stores the clip, start position and quality, sets the tracking
 * model and asks the URL fetcher to load the clip. play then requests the file URL for a quality.
 * The first URL that arrives is opened as MP4, sought to the start position and started, unless a
 * stop came first. A recoverable player error runs play again from the current position, and
 * replayClip restarts from zero without a new fetch.
 */
package tv.twitch.android.shared.player.presenters

import android.content.Context
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.fetchers.ClipUrlFetcher
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.player.trackers.PlayerTrackingModel
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider

/**
 * Plays a clip: an MP4 file at the chosen quality, from a starting position, seekable and
 * replayable.
 */
class ClipPlayerPresenter @Inject constructor(
    context: Context,
    private val tracker: PlayerPresenterTracker,
    playerProvider: TwitchPlayerProvider,
    private val clipUrlFetcher: ClipUrlFetcher,
    @Named(ModelDependencyNames.ForceExoplayer) forceExoPlayer: Boolean,
    experimentHelper: ExperimentHelper,
    playerAvailabilityTracker: PlayerAvailabilityTracker,
    audioFocusPresenter: AudioFocusPresenter,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : SeekablePlayerPresenter(
    context,
    tracker,
    playerProvider,
    experimentHelper,
    playerAvailabilityTracker,
    audioFocusPresenter,
    referrerPropertiesProvider
) {
    /**
     * Null until init, and play does nothing before then.
     */
    private var clipModel: ClipModel? = null
    private var startPositionMs = 0
    /**
     * The pending URL request. Each new play disposes it, so an older request can no longer open
     * its URL.
     */
    private var urlDisposable: Disposable? = null

    /**
     * The provider is configured before the player is taken from it: the fallback player when
     * forced, the MP4 player otherwise.
     */
    override var twitchPlayer: TwitchPlayer = playerProvider.apply {
        if (forceExoPlayer) useFallbackPlayer() else useMp4Player()
    }.getTwitchPlayer(this, javaClass.simpleName)

    var playerType: VideoRequestPlayerType
        get() = tracker.videoRequestPlayerType
        /**
         * The JVM name keeps this setter apart from the inherited setPlayerType method that it
         * delegates to.
         */
        @JvmName("updatePlayerType")
        set(value) {
            setPlayerType(value)
        }

    override var isAudioOnlyMode: Boolean
        get() = super.isAudioOnlyMode
        @JvmName("updateAudioOnlyMode")
        set(value) {
            setAudioOnlyMode(value)
        }

    init {
        // Runs after twitchPlayer is assigned, since property initializers and init blocks run in
        // declaration order.
        tracker.startSession(this)
    }

    fun init(clipModel: ClipModel, positionToStartFromMs: Int, playbackQuality: String?) {
        this.clipModel = clipModel
        startPositionMs = positionToStartFromMs
        currentPlaybackQuality = playbackQuality
        tracker.setTrackingModel(PlayerTrackingModel.Clip(clipModel))
        clipUrlFetcher.loadClip(clipModel)
    }

    /** Opens the clip's file at the quality asked (the clip's best one up to it) and plays from the position. */
    fun play(startingPositionMs: Int? = null, playbackQuality: String? = currentPlaybackQuality) {
        clipModel ?: return
        // A null start keeps the last position, from init or an earlier play.
        startingPositionMs?.let { startPositionMs = it }
        currentPlaybackQuality = playbackQuality
        stopRequested = false
        preparePlayerForPlayback()
        playerPresenterStateSubject.onNext(PlayerPresenterState.Loading)
        tracker.trackVideoInit()
        urlDisposable?.dispose()
        // When fromString finds no quality, 480p is used. take(1) means only the first URL emitted
        // is opened.
        urlDisposable = clipUrlFetcher.fetchUrlForQuality(ClipQuality.fromString(playbackQuality) ?: ClipQuality.Quality480p)
            .take(1)
            .subscribe({ url ->
                if (!stopRequested) {
                    twitchPlayer.open(url, TwitchPlayer.UrlSourceType.MP4)
                    // Zero means the beginning, so no seek is made.
                    if (startPositionMs > 0) twitchPlayer.seekTo(startPositionMs)
                    start()
                }
            }) { error -> playerPresenterStateSubject.onNext(PlayerPresenterState.Error(Exception(error))) }
            .also { addDisposable(it) }
    }

    fun replayClip() {
        // A fresh playback session id comes first, so the replay is tracked apart from the earlier
        // play.
        playerTracker.generateNewPlaybackSessionId()
        seekTo(0)
        start()
    }

    @JvmName("updateMuted")
    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    /** A failed clip file is opened again from where it stopped, when playback can recover. */
    override fun onRecoverableError(recoverable: Boolean, errorCode: Int?) {
        // Non-recoverable errors are left as they are here, and a stop asked for meanwhile wins.
        if (recoverable && !stopRequested) {
            play(currentPositionInMs, currentPlaybackQuality)
        }
    }
}
