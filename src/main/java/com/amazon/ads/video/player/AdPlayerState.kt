/*
 * Models the ad player's presenter state as one of three cases: no ad, an ad pod playing with its
 * progress, pause and action details, or a finished pod with its recorded actions.
 */
package com.amazon.ads.video.player

import com.amazon.ads.video.AdInfo
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.ads.models.sdk.VAST

sealed class AdPlayerState : PresenterState {
    object Inactive : AdPlayerState()
    data class AdActive(
        val playbackState: AdPlaybackState,
        val hasStartedPlayback: Boolean = false,
        val adActions: List<AdAction> = listOf(),
        val pauseState: PauseState = PauseState.Resumed,
        val adPod: VAST,
        val adInfo: AdInfo
    ) : AdPlayerState()

    data class AdPlaybackComplete(val adActions: List<AdAction> = listOf()) : AdPlayerState() {
        /**
         * This is true if any recorded action is AdCompletedWithError, and false for an empty
         * list.
         */
        fun getHasError() = adActions.any { it is AdAction.AdCompletedWithError }
    }
}
