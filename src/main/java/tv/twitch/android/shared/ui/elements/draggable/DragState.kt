package tv.twitch.android.shared.ui.elements.draggable

/**
 * The drag state of a draggable child: still, held by the user, or settling into place.
 */
enum class DragState {
    IDLE,
    DRAGGING,
    SETTLING
}
