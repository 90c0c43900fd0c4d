/*
 * Contract for player overlays: one call lays out the overlay against the video and overlay
 * containers for the current mode and ads state. The other two calls control the chat button.
 */
package tv.twitch.android.shared.player.overlay

import android.view.ViewGroup
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsState

interface IPlayerOverlay {
    fun layoutOverlayForState(
        isTheatre: Boolean,
        playerMode: PlayerMode,
        videoContainer: ViewGroup,
        overlayContainer: ViewGroup,
        isFullscreen: Boolean,
        theatreAdsState: TheatreAdsState
    )
    fun setChatButtonVisible(isVisible: Boolean)
    fun setChatButtonState(isChatOpen: Boolean)
}
