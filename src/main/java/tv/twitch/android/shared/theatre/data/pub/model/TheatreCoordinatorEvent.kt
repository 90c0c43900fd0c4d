/*
 * Requests sent from theatre to its coordinator: minimize the player, or lock or unlock dragging.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class TheatreCoordinatorEvent {
    object MinimizePlayerRequested : TheatreCoordinatorEvent()
    data class DragLockChangeRequested(val shouldLock: Boolean) : TheatreCoordinatorEvent()
}
