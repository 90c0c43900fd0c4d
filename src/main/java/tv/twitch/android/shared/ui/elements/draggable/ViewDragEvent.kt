/*
 * Sealed set of drag events: a drag-state change, a position change, and a child-view release with
 * its last left/top position and velocity.
 */
package tv.twitch.android.shared.ui.elements.draggable

sealed class ViewDragEvent {
    data class OnDragStateChanged(val newDragState: DragState) : ViewDragEvent()
    data class OnPositionChanged(private val position: PositionOnScreen) : ViewDragEvent()
    data class OnChildViewReleased(
        val lastLeftPosition: Int,
        val lastTopPosition: Int,
        val xVelocity: Float,
        val yVelocity: Float
    ) : ViewDragEvent()
}
