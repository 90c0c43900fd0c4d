/*
 * Bottom overlay state; stats and viewer count may be null.
 */
package tv.twitch.android.shared.player.overlay

data class BottomPlayerOverlayViewModel(
    val overlayStats: BottomPlayerOverlayStats?,
    val viewerCount: Int?,
    val isVideoDebugEnabled: Boolean = false
)
