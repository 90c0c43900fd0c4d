package tv.twitch.android.shared.ui.elements

/**
 * A point on the screen, in pixels.
 */
data class Position(val x: Int, val y: Int)
