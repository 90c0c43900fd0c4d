/*
 * Describes what the ad overlay renders: no ad, or an ad with countdown text, optional pod
 * position and size, a minimized flag and whether a link exists.
 */
package tv.twitch.android.shared.ads.overlay

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class AdOverlayState : ViewDelegateState, PresenterState {
    object NoAdPlaying : AdOverlayState()
    data class AdPlaying(
        val countdownText: String,
        val podPosition: Int?,
        val podSize: Int?,
        val minimized: Boolean,
        val hasUrl: Boolean
    ) : AdOverlayState()
}
