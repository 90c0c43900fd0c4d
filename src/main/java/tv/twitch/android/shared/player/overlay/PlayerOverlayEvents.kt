/*
 * Closed set of actions raised from the player overlay, so a `when` over it can be exhaustive.
 * Parameterless actions are singleton objects, and the data classes carry the value the handler
 * needs.
 */
package tv.twitch.android.shared.player.overlay

import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

sealed class PlayerOverlayEvents {
    object Back : PlayerOverlayEvents()
    object ShowChat : PlayerOverlayEvents()
    object ChatVisibilityUpdated : PlayerOverlayEvents()
    object ExpandVideo : PlayerOverlayEvents()
    object VideoExpandedUpdated : PlayerOverlayEvents()
    object ViewCount : PlayerOverlayEvents()
    object Share : PlayerOverlayEvents()
    object Settings : PlayerOverlayEvents()
    object CreateClip : PlayerOverlayEvents()
    object PlayerModeToggle : PlayerOverlayEvents()
    object StreamSelector : PlayerOverlayEvents()
    object Refresh : PlayerOverlayEvents()
    /**
     * Carries which orientation was requested.
     */
    data class ChangeOrientation(val isLandscape: Boolean) : PlayerOverlayEvents()
    object VideoDebugInfo : PlayerOverlayEvents()
    /**
     * Carries whether a cast session is connected.
     */
    data class Chromecast(val isConnected: Boolean) : PlayerOverlayEvents()
    object TwitchRadioButton : PlayerOverlayEvents()
    /**
     * Carries the page type and tracking metadata that the subscribe handler needs.
     */
    data class Subscribe(
            val pageType: SubscriptionPageType,
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
                        ) : PlayerOverlayEvents()
}
