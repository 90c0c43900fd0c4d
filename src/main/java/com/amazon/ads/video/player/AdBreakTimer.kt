/*
 * Turns a stream of ad player states into a one-shot timeout: time is counted only while the ad is
 * loading, buffering or playing unpaused, and the Maybe emits the total once it reaches the limit.
 * One variant reads the preload processor's states and the other reads AdPlayerState. Each call
 * keeps its own counter, which is not reset by a pause, so paused time is skipped rather than
 * restarting the count.
 */
package com.amazon.ads.video.player

import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerStateProcessor

import io.reactivex.Flowable
import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AdBreakTimer @Inject constructor() {

    // Counts time while the ad is loading or playing and emits the elapsed time once it reaches the timeout.
    fun startAdBreakTimeoutForPreload(
        stateObserver: Flowable<PreloadClientVideoAdPlayerStateProcessor.State>,
        timeoutMsec: Int
    ): Maybe<Long> {
        var adTimerMsec = 0
        // Two consecutive Active states count as equal when their loading-or-playing status
        // matches, so other Active changes do not restart the interval, while Inactive states
        // always pass through.
        return stateObserver.distinctUntilChanged() { previous, current ->
            previous is PreloadClientVideoAdPlayerStateProcessor.State.Active &&
                current is PreloadClientVideoAdPlayerStateProcessor.State.Active &&
                isAdLoadingOrPlaying(previous) == isAdLoadingOrPlaying(current)
        }.switchMap { adState ->
            when (adState) {
                is PreloadClientVideoAdPlayerStateProcessor.State.Inactive -> Flowable.just(false)
                is PreloadClientVideoAdPlayerStateProcessor.State.Active -> {
                    if (isAdLoadingOrPlaying(adState)) {
                        // Each new state disposes the running interval, and its first tick comes
                        // after 1000 ms, so any partial second before a pause is dropped.
                        return@switchMap Flowable.interval(
                            1000,
                            1000,
                            TimeUnit.MILLISECONDS
                        ).map {
                            adTimerMsec += 1000
                            // For example, with timeoutMsec 2500, the ticks give 1000 and 2000
                            // (false), then 3000 (true), and 3000 is emitted.
                            adTimerMsec >= timeoutMsec
                        }
                    } else {
                        return@switchMap Flowable.just(false)
                    }
                }
            }
        }.switchMap {
            // A false value becomes empty, so only a true value produces an element, and
            // firstElement then cancels upstream, which stops the interval.
            if (it) {
                Flowable.just(adTimerMsec.toLong())
            } else {
                Flowable.empty()
            }
        }.firstElement()
    }

    // Counts time while the ad is loading or playing and emits the elapsed time once it reaches the timeout.
    fun startAdBreakTimeout(stateObserver: Flowable<AdPlayerState>, timeoutMsec: Int): Maybe<Long> {
        // toSeconds truncates, so 2500 ms becomes 2 s, and the timer fires on the second tick and
        // reports 2000 ms.
        val timeoutSec = TimeUnit.MILLISECONDS.toSeconds(timeoutMsec.toLong())
        var adTimerSec = 0
        // Unlike the preload variant, there is no distinctUntilChanged here, so every emitted
        // state, even a repeated one, restarts the one-second interval.
        return stateObserver.switchMap { adState ->
            when(adState) {
                is AdPlayerState.Inactive,
                is AdPlayerState.AdPlaybackComplete -> Flowable.just(false)
                is AdPlayerState.AdActive -> {
                    if (isAdLoadingOrPlaying(adState)) {
                        return@switchMap Flowable.interval(
                                1,
                                1,
                                TimeUnit.SECONDS
                        ).map {
                            ++adTimerSec >= timeoutSec
                        }
                    } else {
                        return@switchMap Flowable.just(false)
                    }
                }
            }
        }.switchMap {
            if (it) {
                Flowable.just(adTimerSec * 1000L)
            } else {
                Flowable.empty()
            }
        }.firstElement()

    }

    /**
     * Loading and Buffering count regardless of the pause state, and Playing counts only once
     * resumed.
     */
    private fun isAdLoadingOrPlaying(adState: AdPlayerState.AdActive) = when (adState.playbackState) {
        AdPlaybackState.Loading,
        AdPlaybackState.Buffering -> true
        AdPlaybackState.Playing -> when (adState.pauseState) {
            PauseState.PauseRequested -> false
            PauseState.Resumed -> true
        }
    }

    private fun isAdLoadingOrPlaying(playerState: PreloadClientVideoAdPlayerStateProcessor.State.Active) =
        when (playerState.adPlayerState) {
            PreloadClientVideoAdPlayerStateProcessor.AdPlayerState.Loading,
            PreloadClientVideoAdPlayerStateProcessor.AdPlayerState.Playing,
            PreloadClientVideoAdPlayerStateProcessor.AdPlayerState.Buffering -> true
            PreloadClientVideoAdPlayerStateProcessor.AdPlayerState.Paused -> false
        }
}
