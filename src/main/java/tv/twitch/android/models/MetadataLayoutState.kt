/*
 * Immutable snapshot of player mode plus orientation, ad, bits UI and sticky metadata flags.
 */
package tv.twitch.android.models

import tv.twitch.android.models.player.PlayerMode

data class MetadataLayoutState(
    val shouldShowPlayerMetadata: Boolean,
    val isLandscape: Boolean,
    val playerMode: PlayerMode,
    val isAdPlaying: Boolean,
    val bitsUiVisible: Boolean,
    val isStickyMetadataLocked: Boolean
)
