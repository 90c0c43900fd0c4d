/*
 * Holds the loading state and play-controls visibility for the video controls.
 */
package tv.twitch.android.shared.player.overlay

data class PlayerOverlayVideoControlsViewModel(
    val isLoading: Boolean,
    val isPlayControlsVisible: Boolean
)
