package tv.twitch.android.shared.player.overlay

/** How the player overlay shows: its controls hidden or expanded, or the mini player's. */
sealed class PlayerOverlayMode {
    object Hidden : PlayerOverlayMode()
    object Expanded : PlayerOverlayMode()
    object MiniPlayer : PlayerOverlayMode()
}
