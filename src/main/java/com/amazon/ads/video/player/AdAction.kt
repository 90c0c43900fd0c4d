/*
 * Sealed set of events an ad player reports as an ad pod moves from start through loading,
 * playback and finish, so a `when` over AdAction can cover every case.
 */
package com.amazon.ads.video.player

import android.view.ViewGroup

import com.amazon.ads.video.AdInfo

import tv.twitch.android.shared.ads.models.sdk.VAST

sealed class AdAction {
    data class NewAdPodStart(val viewGroup: ViewGroup) : AdAction()
    data class NewAdLoading(val adInfo: AdInfo, val adPod: VAST) : AdAction()
    data class NewAdPlaybackStarted(val adInfo: AdInfo) : AdAction()
    object BufferingFinished : AdAction()
    data class AdCompletedWithError(val error: AdPlaybackError)
        : AdAction()
    data class AdFinished(
        val adInfo: AdInfo,
        val adCompletedSuccessfully: Boolean
    ) : AdAction()

    /**
     * Carries the measured and expected ad durations together with the allowed error margin, all
     * in milliseconds.
     */
    data class ReportInvalidDurationMargin(
        val adInfo: AdInfo,
        val measuredDurationMillis: Int,
        val expectedDurationMillis: Int,
        val adDurationErrorMarginMillis: Int
    ) : AdAction()
}
