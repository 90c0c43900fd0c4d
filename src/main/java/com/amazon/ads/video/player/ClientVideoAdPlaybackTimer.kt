package com.amazon.ads.video.player

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Tracks video ad playback progress in seconds.
 */
class ClientVideoAdPlaybackTimer @Inject constructor() {
    private var secondsPlayed: Int = 0

    private var startTime: Int = 0
    private var activeAdId: String? = null

    /**
     * Tracks the amount of an ad that has been played, in seconds.
     *
     * [stateObserver] observes changes to playback state, buffering, and ad pausing
     * [sideEffects] receives the number of seconds played
     * @return This method returns a Disposable, the caller is responsible to dispose of this Disposable when ads progress is not longer being tracked.
     */
    fun capturePlaybackProgress(stateObserver: Flowable<AdPlayerState>, sideEffects: AdPlayerSideEffects): Disposable {
        // Only AdActive states are timed. A state passes only when the playing/not-playing flag
        // flips or the ad id changes, so moving between Loading and Buffering does not restart the
        // interval.
        return stateObserver.ofType(AdPlayerState.AdActive::class.java)
                .distinctUntilChanged { lastActiveAdPlayerState, activeAdPlayerState ->
                    val isPlayingTheSame = isAdPlaying(lastActiveAdPlayerState) == isAdPlaying(activeAdPlayerState)
                    val adCreativesTheSame = lastActiveAdPlayerState.adInfo.adId == activeAdPlayerState.adInfo.adId
                    return@distinctUntilChanged isPlayingTheSame && adCreativesTheSame
                }
                .switchMap { adState ->
                    if (isAdPlaying(adState)) {
                        // switchMap cancels the previous interval on every passing state, so only
                        // one counter ever runs. A state for the same ad id keeps its accumulated
                        // count.
                        if (isNewAd(adState)) {
                            // Set the new ad id and reset the start time and secondsPlayed so we can track playback progress for this ad
                            activeAdId = adState.adInfo.adId
                            secondsPlayed = 0
                            startTime = 0
                        }

                        // Counts the number of seconds that have elapsed in flowable fashion
                        // For ad duration of 29, it will play, starting at 1 until 29
                        Flowable.intervalRange(1, adState.adInfo.duration - startTime, 1, 1, TimeUnit.SECONDS)
                                .map { elapsedTime -> startTime + elapsedTime.toInt() }
                    } else {
                        // Resumes from the last emitted second. For a 29 s ad paused after 10 s,
                        // startTime becomes 10 and the resumed interval emits 11 to 29, which is
                        // 19 values.
                        startTime = secondsPlayed
                        Flowable.empty()
                    }
                }
                .subscribe { seconds ->
                    secondsPlayed = seconds
                    sideEffects.updateSecondsPlayed(seconds)
                }
    }

    private fun isNewAd(state: AdPlayerState.AdActive) = state.adInfo.adId != activeAdId

    /**
     * An ad counts as playing only when playback is Playing, no pause is requested, and this state
     * carries no AdFinished action.
     */
    private fun isAdPlaying(state: AdPlayerState.AdActive) = when (state.playbackState) {
        AdPlaybackState.Loading, AdPlaybackState.Buffering -> false
        AdPlaybackState.Playing -> when (state.pauseState) {
            PauseState.PauseRequested -> false
            PauseState.Resumed -> !state.adActions.any { it is AdAction.AdFinished }
        }
    }
}
