package tv.twitch.android.broadcast.gamebroadcast.overlay.event

import android.graphics.Rect

/**
 * Reports whether a view is being dragged and the area of the screen it currently occupies.
 */
data class ViewDragChangedEvent(
        val isDragging: Boolean,
        val visibleRectOnScreen: Rect
)
