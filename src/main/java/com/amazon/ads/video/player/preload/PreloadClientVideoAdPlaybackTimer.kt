/*
 * Turns the ad player's action stream into a stream of seconds-played counts for the current ad.
 * switchMap drops the previous timer on every new action. Only AdPlaybackStarted starts a new
 * per-second counter, and every other action leaves the output silent until playback starts again.
 */
package com.amazon.ads.video.player.preload

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class PreloadClientVideoAdPlaybackTimer {
    fun capturePlaybackProgress(actionObserver: Flowable<PreloadClientVideoAdPlayerStateProcessor.Action>): Flowable<Int> {
        // Because switchMap cancels the running interval, a pause, a buffering start or any other
        // action stops the ticks. Resuming needs a fresh AdPlaybackStarted that carries the
        // seconds already played.
        return actionObserver.switchMap { action ->
            when {
                action is PreloadClientVideoAdPlayerStateProcessor.Action.PauseAdPlayback ||
                        action is PreloadClientVideoAdPlayerStateProcessor.Action.ReportBufferingStart ||
                        action is PreloadClientVideoAdPlayerStateProcessor.Action.FinishAndTearDownAdPlayer -> Flowable.empty()
                action is PreloadClientVideoAdPlayerStateProcessor.Action.AdPlaybackStarted -> {
                    // The counter emits 1, 2 and so on once a second, starting after a 1 s delay,
                    // for the seconds remaining. For example, duration 30 with 10 seconds played
                    // gives 20 ticks, mapped to 11 through 30. In RxJava, intervalRange rejects a
                    // negative count.
                    Flowable.intervalRange(
                        1L,
                        action.adInfo.duration - action.secondsPlayed,
                        1L,
                        1L,
                        TimeUnit.SECONDS
                    ).map { action.secondsPlayed + it.toInt() }
                }
                else -> Flowable.empty()
            }
        }
    }
}
