package tv.twitch.android.shared.ui.elements.draggable

/**
 * The corner a draggable child snaps to.
 */
enum class PositionOnScreen {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
