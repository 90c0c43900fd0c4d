/*
 * Adds a periodic video-time feed and seek tracking to the base player presenter. A 500 ms ticker,
 * started on first play, on resume and after buffering, pushes the current position into a
 * BehaviorSubject that backs videoTimeObservable; pause, stop and buffering cancel it. Seeks
 * record the position before the jump together with target, duration and trigger for the tracker.
 * The reported position is chosen by presenter state, and the finish handler either loops from
 * zero or ends minutes-watched tracking.
 */
package tv.twitch.android.shared.player.presenters

import android.content.Context
import android.os.SystemClock

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.models.SeekInformation
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.valueOrDefault

/**
 * Base player support for seeking and seek tracking.
 */
abstract class SeekablePlayerPresenter(
    context: Context,
    playerTracker: PlayerPresenterTracker,
    playerProvider: TwitchPlayerProvider,
    experimentHelper: ExperimentHelper,
    playerAvailabilityTracker: PlayerAvailabilityTracker,
    audioFocusPresenter: AudioFocusPresenter,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : BasePlayerPresenter(
    context,
    playerTracker,
    playerProvider,
    experimentHelper,
    playerAvailabilityTracker,
    audioFocusPresenter,
    referrerPropertiesProvider
) {
    /**
     * Ticks immediately and then every 500 ms; each subscription starts its own timer, and the
     * tick value itself is ignored.
     */
    open val videoTimeFlowable: Flowable<Long> = Flowable.interval(
        0,
        500,
        TimeUnit.MILLISECONDS
    )
    open var videoTimeDisposable: Disposable? = null

    /**
     * Starts at 0 so subscribers get a value at once, then always the latest pushed position.
     */
    open val videoTimeSubjectMs = BehaviorSubject.createDefault<Int>(0)

    /**
     * The old subscription is disposed first so repeated starts from resume, first play or
     * buffering never run two tickers at once.
     */
    open fun startVideoTimeFlowable() {
        videoTimeDisposable?.dispose()
        videoTimeDisposable = videoTimeFlowable.mainThread().safeSubscribe {
            // Reads currentPositionInMs, which subclasses may override; in the clip editor with
            // beginningOffsetSec 10 and the player at 12,000 ms, each tick pushes 2,000.
            videoTimeSubjectMs.onNext(currentPositionInMs)
        }
        videoTimeDisposable?.let { addDisposable(it) }
    }

    override fun onFirstPlay() {
        super.onFirstPlay()
        startVideoTimeFlowable()
    }

    /**
     * The ticker stops while buffering and is restarted when buffering completes.
     */
    override fun onBufferingStarted(bufferReason: BufferReason) {
        super.onBufferingStarted(bufferReason)
        videoTimeDisposable?.dispose()
    }

    override fun onBufferingCompleted(bufferReason: BufferReason) {
        super.onBufferingCompleted(bufferReason)
        startVideoTimeFlowable()
    }

    /**
     * Seeks the player directly to 0, bypassing this class's seekTo, so no seek is tracked and
     * subclass offsets are not applied.
     */
    open fun loopVideo() {
        playerTracker.trackVideoLoop()
        twitchPlayer.seekTo(0)
        start()
    }

    override fun onFinished() {
        if (adPlaybackMode.isAdPlaying) {
            // Finish events are ignored while an ad is playing
            return
        }
        // The final position is pushed before the Finished state, so time observers see the end
        // time first.
        videoTimeSubjectMs.onNext(twitchPlayer.currentPosition)
        playerPresenterStateSubject.onNext(PlayerPresenterState.Finished(loopPlayback))
        playerTracker.trackVideoEnd()
        if (loopPlayback) {
            loopVideo()
        } else {
            playerTracker.stopMinutesWatchedTracking()
        }
    }

    override fun resume() {
        super.resume()
        startVideoTimeFlowable()
    }

    override fun pause() {
        super.pause()
        videoTimeDisposable?.dispose()
    }

    override fun stop() {
        super.stop()
        videoTimeDisposable?.dispose()
    }

    open fun seekTo(positionInMs: Int) {
        seekTo(positionInMs, SeekTrigger.UNSPECIFIED)
    }

    /**
     * The departure time is captured before the player seeks, so it holds the position the seek
     * leaves from.
     */
    open fun seekTo(positionInMs: Int, seekTrigger: SeekTrigger) {
        val seekDepartTimeMs = currentPositionInMs.toLong()
        twitchPlayer.seekTo(positionInMs)
        playerTracker.startSeek(
            SeekInformation(
                seekDepartTimeMs = seekDepartTimeMs,
                seekTargetTimeMs = positionInMs.toLong(),
                videoDuration = getDurationInMs().toLong(),
                seekStartTimeMs = SystemClock.elapsedRealtime(),
                seekTrigger = seekTrigger
            )
        )
    }

    /**
     * Unloaded and Loading fall back to the last emitted time, Finished reports the full duration,
     * the active states read the live player position, and any other state gives 0.
     */
    override val currentPositionInMs: Int get() {
        return when (playerPresenterStateSubject.value) {
            is PlayerPresenterState.Unloaded,
            PlayerPresenterState.Loading -> {
                videoTimeSubjectMs.valueOrDefault(0)
            }
            is PlayerPresenterState.Finished -> {
                twitchPlayer.duration
            }
            is PlayerPresenterState.FirstPlay,
            PlayerPresenterState.Playing,
            PlayerPresenterState.Paused,
            PlayerPresenterState.Stopped -> {
                twitchPlayer.currentPosition
            }
            else -> {
                0
            }
        }
    }

    /**
     * Toggles play/pause using the base player implementation.
     */
    fun togglePlayPauseStateForVodAndClip() = super.togglePlayPauseState()

    /**
     * Exposes the subject as a plain Observable so callers can read times but not push them.
     */
    override val videoTimeObservable: Observable<Int> get() = videoTimeSubjectMs

    companion object
}
