/*
 * Pure transition function for the ad player: from the current state and an update event it
 * returns the next state, along with the adActions subscribers should carry out. Inactive reacts
 * only to AdPodStart. AdActive clears the previous actions, then handles playback, pause,
 * buffering, timeout and error events, and AdPlaybackComplete turns any event into Inactive. Ads
 * advance through startNextAdOrFinish, where the one-based adPosition of the current ad doubles as
 * the zero-based index of the next ad. On the first start of each ad, the measured duration is
 * either rejected or checked against the expected length.
 */
package com.amazon.ads.video.player

import com.amazon.ads.video.AdInfo
import kotlin.math.abs
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.shared.ads.models.sdk.VAST

class ClientVideoAdPlayerStateUpdater: StateUpdater<AdPlayerState, AdPlayerUpdateEvent>(initialState = AdPlayerState.Inactive) {

    override fun processStateUpdate(currentState: AdPlayerState, updateEvent: AdPlayerUpdateEvent): AdPlayerState {
        return when (currentState) {
            is AdPlayerState.Inactive -> {
                if (updateEvent is AdPlayerUpdateEvent.AdPodStart) {
                    startAdPlayback(updateEvent)
                } else currentState
            }

            is AdPlayerState.AdActive -> {
                // Each transition starts from an empty action list, so actions from the previous
                // state are never handled twice, and events that add none produce states with no
                // actions.
                val nextState = currentState.copy(adActions = emptyList())
                when (updateEvent) {
                    is AdPlayerUpdateEvent.OnPlaybackStarted ->
                        if (!nextState.hasStartedPlayback) {
                            validateAdDurationAndStartPlayback(nextState, updateEvent.measuredDurationMillis)
                        } else {
                            nextState.copy(playbackState = AdPlaybackState.Playing)
                        }

                    is AdPlayerUpdateEvent.MediaFileError -> {
                        when (updateEvent.mediaFileResult) {
                            is MediaFileResult.NoFileFound -> {
                                // A missing file ends the ad as not finished and adds no
                                // AdCompletedWithError action, then loads the next ad or completes
                                // the pod.
                                startNextAdOrFinish(nextState.adInfo, nextState.adPod, null, false)
                            }

                            is MediaFileResult.FileFound,
                            is MediaFileResult.FileFoundOverBitRate -> nextState
                        }
                    }

                    is AdPlayerUpdateEvent.TheatrePause ->
                        nextState.copy(pauseState = PauseState.PauseRequested)

                    is AdPlayerUpdateEvent.TheatreResume -> {
                        // Resume also forces Playing, even if the ad was still Loading or
                        // Buffering.
                        nextState.copy(playbackState = AdPlaybackState.Playing, pauseState = PauseState.Resumed)
                    }

                    is AdPlayerUpdateEvent.BufferingStarted ->
                        nextState.copy(playbackState = AdPlaybackState.Buffering)

                    is AdPlayerUpdateEvent.BufferingComplete -> {
                        // BufferingFinished is the only action added here, and it triggers the
                        // buffering-end report.
                        nextState.copy(playbackState = AdPlaybackState.Playing, adActions = listOf(AdAction.BufferingFinished))
                    }

                    is AdPlayerUpdateEvent.TheatreRelease ->
                        AdPlayerState.AdPlaybackComplete(adActions = listOf(AdAction.AdCompletedWithError(AdPlaybackError.TheatreRelease)))

                    is AdPlayerUpdateEvent.OnAdPlaybackFinished ->
                        startNextAdOrFinish(nextState.adInfo, nextState.adPod, null, true)

                    is AdPlayerUpdateEvent.BufferingTimeout ->
                        startNextAdOrFinish(nextState.adInfo, nextState.adPod, AdPlaybackError.BufferTimeoutError(nextState.adInfo), false)

                    is AdPlayerUpdateEvent.LoadingTimeout ->
                        startNextAdOrFinish(nextState.adInfo, nextState.adPod, AdPlaybackError.LoadTimeoutError(nextState.adInfo), false)

                    is AdPlayerUpdateEvent.AdBreakTimeout ->
                        startNextAdOrFinish(nextState.adInfo, nextState.adPod, AdPlaybackError.AdBreakTimeoutError(nextState.adInfo, updateEvent.timeout), false)

                    is AdPlayerUpdateEvent.PlaybackError ->
                        startNextAdOrFinish(nextState.adInfo, nextState.adPod, AdPlaybackError.PlaybackError(nextState.adInfo, updateEvent.exception), false)

                    else -> nextState
                }
            }

            is AdPlayerState.AdPlaybackComplete -> AdPlayerState.Inactive
        }
    }

    private fun startAdPlayback(start: AdPlayerUpdateEvent.AdPodStart): AdPlayerState {
        // An empty pod goes straight to AdPlaybackComplete carrying AdPodEmpty.
        return start.adPod.ads.firstOrNull()?.let { nextAd ->
            nextAd.run {
                AdInfo(this).run {
                    adPosition = 1
                    adPodSize = start.adPod.ads.size

                    AdPlayerState.AdActive(
                        adPod = start.adPod,
                        adInfo = this,
                        playbackState = AdPlaybackState.Loading,
                        adActions = listOf(
                            AdAction.NewAdPodStart(start.viewGroup),
                            AdAction.NewAdLoading(this, start.adPod)
                        )
                    )
                }
            }
        } ?: AdPlayerState.AdPlaybackComplete(adActions = listOf(AdAction.AdCompletedWithError(AdPlaybackError.AdPodEmpty)))
    }

    private fun startNextAdOrFinish(
        adInfo: AdInfo,
        adPod: VAST,
        error: AdPlaybackError?,
        adPlaybackFinished: Boolean
    ): AdPlayerState {
        // For a three-ad pod at position 1, index 1 gives the second ad at position 2; at position
        // 3, getOrNull(3) is null and hasNextAd is false, so the pod completes.
        val nextAd = adPod.ads.getOrNull(adInfo.adPosition)
        val adActions = mutableListOf<AdAction>()
        // Actions are ordered as the optional error, then AdFinished, then the next ad's
        // NewAdLoading.
        error?.let { adActions.add(AdAction.AdCompletedWithError(error)) }
        adActions.add(AdAction.AdFinished(adInfo, adPlaybackFinished))
        return if (adInfo.hasNextAd() && nextAd != null) {
            nextAd.run {
                AdInfo(this).run {
                    adPosition = adInfo.adPosition + 1
                    adPodSize = adInfo.adPodSize
                    adActions.add(AdAction.NewAdLoading(this, adPod))

                    AdPlayerState.AdActive(
                        adPod = adPod,
                        adInfo = this,
                        playbackState = AdPlaybackState.Loading,
                        adActions = adActions
                    )
                }
            }
        } else {
            AdPlayerState.AdPlaybackComplete(adActions = adActions)
        }
    }

    private fun validateAdDurationAndStartPlayback(
        state: AdPlayerState.AdActive,
        measuredDurationMillis: Int
    ): AdPlayerState {
        // Measured durations of 0 or less, or above 160000 ms, end the ad with InvalidAdDuration
        // instead of playing it.
        return if (!isValidAdDuration(measuredDurationMillis)) {
            startNextAdOrFinish(
                state.adInfo,
                state.adPod,
                AdPlaybackError.InvalidAdDuration(
                    state.adInfo,
                    measuredDurationMillis,
                    state.adInfo.durationMilliseconds.toInt()
                ),
                false
            )
        } else {
            val nextState = state.copy(playbackState = AdPlaybackState.Playing, hasStartedPlayback = true)
            // Starts from the state's already cleared action list.
            val newActions = nextState.adActions.toMutableList()

            // An out-of-margin duration is reported but still plays. With 30000 ms expected and
            // 32500 measured, the 2500 ms gap exceeds the 2000 allowance and is placed first; at
            // 31500 nothing is added. NewAdPlaybackStarted always goes last.
            getDurationInvalidAction(state, measuredDurationMillis)?.let { action ->
                newActions.add(0, action)
            }
            newActions.add(AdAction.NewAdPlaybackStarted(state.adInfo))
            nextState.copy(adActions = newActions.toList())
        }
    }

    private fun getDurationInvalidAction(
        state: AdPlayerState.AdActive,
        measuredDurationMillis: Int
    ): AdAction.ReportInvalidDurationMargin? {
        with(state) {
            val expectedDurationMillis = adInfo.durationMilliseconds.toInt()
            return if ((measuredDurationMillis <= expectedDurationMillis + AD_DURATION_ALLOWANCE_MILLIS) &&
                (measuredDurationMillis >= expectedDurationMillis - AD_DURATION_ALLOWANCE_MILLIS)
            ) {
                null
            } else {
                AdAction.ReportInvalidDurationMargin(
                    adInfo,
                    measuredDurationMillis,
                    expectedDurationMillis,
                    abs(measuredDurationMillis - expectedDurationMillis)
                )
            }
        }
    }

    private fun isValidAdDuration(measuredDurationMillis: Int): Boolean {
        return measuredDurationMillis in 1..(MAX_DURATION_SECONDS * 1_000)
    }
}

/**
 * True while the one-based position is below the pod size, so the last ad of a three-ad pod, at
 * position 3, has no next ad.
 */
fun AdInfo.hasNextAd(): Boolean = adPosition < adPodSize

/**
 * The tolerance on either side of the expected duration before a margin report is produced.
 */
private const val AD_DURATION_ALLOWANCE_MILLIS = 2_000
private const val MAX_DURATION_SECONDS = 160
