/*
 * Single state carrying whether the extended player metadata is visible.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class ExtendedPlayerMetadataState {
    data class ExtendedPlayerMetadataVisibilityChanged(val isVisible: Boolean) :
        ExtendedPlayerMetadataState()
}
