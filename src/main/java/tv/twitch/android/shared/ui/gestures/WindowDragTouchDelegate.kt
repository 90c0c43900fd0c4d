/*
 * Drags a view shown in a WindowManager window. The touch listener turns finger movement in screen
 * coordinates into a window position kept inside draggableBounds, and turns short touches into
 * clicks. It never changes the layout params itself; it publishes drag state and positions through
 * two subjects for subscribers to apply. Each ACTION_DOWN sets the reference point that the
 * following ACTION_MOVE events measure from.
 */
package tv.twitch.android.shared.ui.gestures

import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class WindowDragTouchDelegate(
    var draggableBounds: Size
) : View.OnTouchListener {
    class DragStateChanged(private val isDragging: Boolean) {
        fun isDragging(): Boolean {
            return isDragging
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DragStateChanged) return false
            return isDragging == other.isDragging
        }

        override fun hashCode(): Int {
            return if (isDragging) 1 else 0
        }

        override fun toString(): String {
            return "DragStateChanged(isDragging=$isDragging)"
        }
    }

    class DragPositionChanged(val x: Int, val y: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DragPositionChanged) return false
            return x == other.x && y == other.y
        }

        override fun hashCode(): Int {
            var result = x
            result = 31 * result + y
            return result
        }

        override fun toString(): String {
            return "DragPositionChanged(x=$x, y=$y)"
        }
    }

    var dragEnabled = true

    /**
     * Publish subjects keep no history, so a subscriber sees only changes made after it
     * subscribes.
     */
    private val dragStateSubject = PublishSubject.create<DragStateChanged>()
    private val dragPositionSubject = PublishSubject.create<DragPositionChanged>()

    private var prevX = 0
    private var prevY = 0

    /**
     * distinctUntilChanged relies on the equals overrides above, so the true sent on every move
     * reaches subscribers once per drag.
     */
    val dragStateObserver: Flowable<DragStateChanged>
        get() = dragStateSubject.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)
    val dragPositionObserver: Flowable<DragPositionChanged>
        get() = dragPositionSubject.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params = view.layoutParams as? WindowManager.LayoutParams ?: return false
        // The raw action is compared, so multi-pointer actions match no branch and return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = event.rawX.toInt()
                prevY = event.rawY.toInt()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragEnabled) return false

                // prev is reset after every move, so each step adds only the change since the last
                // event to the current window position.
                var nextX = (params.x + event.rawX - prevX).toInt()
                var nextY = (params.y + event.rawY - prevY).toInt()

                val maxX = draggableBounds.width - view.measuredWidth
                // Clamping applies only when a step pushes further out. With maxX 880 and params.x
                // 870, a step to 900 becomes 880, but if params.x is already 950, a step to 930 is
                // kept, so an out-of-bounds window can move back.
                nextX = when {
                    nextX < 0 && nextX < params.x -> 0
                    nextX > maxX && nextX > params.x -> maxX
                    else -> nextX
                }

                val maxY = draggableBounds.height - view.measuredHeight
                nextY = when {
                    nextY < 0 && nextY < params.y -> 0
                    nextY > maxY && nextY > params.y -> maxY
                    else -> nextY
                }

                prevX = event.rawX.toInt()
                prevY = event.rawY.toInt()

                dragStateSubject.onNext(DragStateChanged(true))
                dragPositionSubject.onNext(DragPositionChanged(nextX, nextY))

                return true
            }

            MotionEvent.ACTION_UP -> {
                dragStateSubject.onNext(DragStateChanged(false))

                // Example: down at 1000 ms and up at 1150 ms lasts 150 ms and counts as a click.
                // This branch runs even when dragEnabled is false.
                val touchDurationMs = event.eventTime - event.downTime
                return if (touchDurationMs <= TAP_TIMEOUT_MS) {
                    view.performClick()
                    true
                } else false
            }
        }

        return false
    }

    companion object {
        // a touch released within this time counts as a click
        private const val TAP_TIMEOUT_MS = 200L
    }
}
