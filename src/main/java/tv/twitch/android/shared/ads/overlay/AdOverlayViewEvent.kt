package tv.twitch.android.shared.ads.overlay

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * What the viewer does on the ad overlay.
 */
sealed class AdOverlayViewEvent : ViewDelegateEvent {
    object OnLearnMoreClicked : AdOverlayViewEvent()
}
