package tv.twitch.android.shared.player.presenters

import android.content.Context

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.mainThread

/**
 * Presenter for the clip editing player.
 * Limits playback to the selected segment.
 */
class ClipEditPlayerPresenter @Inject constructor(
    context: Context,
    playerTracker: PlayerPresenterTracker,
    playerProvider: TwitchPlayerProvider,
    experimentHelper: ExperimentHelper,
    playerAvailabilityTracker: PlayerAvailabilityTracker,
    audioFocusPresenter: AudioFocusPresenter,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : SeekablePlayerPresenter(
    context,
    playerTracker,
    playerProvider,
    experimentHelper,
    playerAvailabilityTracker,
    audioFocusPresenter,
    referrerPropertiesProvider
) {
    /**
     * Assigned only by play(), so a repeat call with the same URL resumes instead of reopening it.
     */
    private var currentUrl: String? = null
    /**
     * Despite the Ms suffix this holds whole seconds from the start of the full video, so it can
     * be compared directly with the two offsets below.
     */
    private var currentPositionMs = -1
    override var twitchPlayer: TwitchPlayer = playerProvider.getTwitchPlayer(this, javaClass.simpleName)

    /**
     * Start and end of the selected segment in seconds from the start of the full video. Positions
     * given to or returned by this presenter are measured from beginningOffsetSec.
     */
    var beginningOffsetSec = 0
    var endingOffsetSec = 0

    /**
     * Looping is off in the base class, so onFinished never calls loopVideo; checkEnding does the
     * segment looping instead.
     */
    init {
        playerProvider.useMp4Player()
        playerTracker.startSession(this)
        playerTracker.trackVideoInit()
        setTrackMinutesWatched(false)
        setLoopPlayback(false)
    }

    /**
     * Recoverable errors are ignored and the base handling is not run.
     */
    override fun onRecoverableError(fatal: Boolean, errorCode: Int?) {
        // no op
    }

    override fun onBackgroundAudioNotificationServiceStarted() {
        // no op
    }

    fun play(url: String?) {
        // currentUrl starts as null, so a first call with null only resumes and opens nothing.
        if (url == currentUrl) {
            resume()
            return
        } else {
            currentUrl = url
        }

        preparePlayerForPlayback()
        url?.let {
            twitchPlayer.open(it, TwitchPlayer.UrlSourceType.MP4)
            if (isActive && !stopRequested) {
                start()
            }
        }

        // Example: beginningOffsetSec 10, ending 40, player at 25000 ms. The observable gives
        // 15000 ms, which becomes 15 s, plus 10 is 25 s, so playback stays inside the segment.
        directSubscribe(super.videoTimeObservable.mainThread()) { positionMs ->
            currentPositionMs = TimeUnit.MILLISECONDS.toSeconds(positionMs.toLong()).toInt()
            currentPositionMs += beginningOffsetSec
            checkBeginning()
            checkEnding()
        }
    }

    /**
     * Video should loop on the selected segment repeatedly, so if the user seeks
     * before the beginning set frame, set the video back to the beginning
     */
    private fun checkBeginning() {
        if (currentPositionMs < beginningOffsetSec) {
            // Positions are segment-relative, so 0 seeks to beginningOffsetSec.
            seekTo(0)
        }
    }

    /**
     * Video should loop on the selected segment repeatedly, so once playback reaches
     * the ending set frame, set the video back to the beginning
     */
    private fun checkEnding() {
        // The end bound counts as outside the segment. Reaching it seeks back to the segment
        // start.
        if (currentPositionMs >= endingOffsetSec) {
            seekTo(0)
        }
    }

    override val currentPositionInMs: Int get() {
        // Offset from the beginning of the video to start of edited segment
        return super.currentPositionInMs - TimeUnit.SECONDS.toMillis(beginningOffsetSec.toLong()).toInt()
    }

    fun seekTo(positionInMs: Long) {
        seekTo(positionInMs.toInt(), SeekTrigger.UNSPECIFIED)
    }

    override fun seekTo(positionInMs: Int) {
        seekTo(positionInMs, SeekTrigger.UNSPECIFIED)
    }

    override fun seekTo(positionInMs: Int, seekTrigger: SeekTrigger) {
        // Example: offset 10 s, seekTo(5000) seeks the player to 15000 ms.
        val adjustedPositionInMs = positionInMs + TimeUnit.SECONDS.toMillis(beginningOffsetSec.toLong()).toInt()
        super.seekTo(adjustedPositionInMs, seekTrigger)
    }
}
