package tv.twitch.android.shared.player.overlay

/** The player overlay was shown or hidden. */
sealed class OverlayLayoutEvents {
    object ShowOverlay : OverlayLayoutEvents()
    object HideOverlay : OverlayLayoutEvents()
}
