/*
 * Two-valued overlay state; isExpanded is true only for Expanded.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

sealed class BroadcastOverlayState {
    fun isExpanded(): Boolean = this == Expanded

    object Expanded : BroadcastOverlayState()
    object Collapsed : BroadcastOverlayState()
}
