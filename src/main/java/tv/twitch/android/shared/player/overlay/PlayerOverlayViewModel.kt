/*
 * Combines the header and bottom overlay states with a play-controls visibility flag into one
 * immutable overlay state.
 */
package tv.twitch.android.shared.player.overlay

data class PlayerOverlayViewModel(
    val overlayHeaderViewModel: PlayerOverlayHeaderViewModel,
    val bottomPlayerOverlayViewModel: BottomPlayerOverlayViewModel,
    val isPlayControlsVisible: Boolean
)
