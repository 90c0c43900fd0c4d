/*
 * Gestures emitted by RxGestureDetector; LongClick carries the view-relative press point and Pinch
 * the factor of one accepted scale step.
 */
package tv.twitch.android.shared.ui.gestures

sealed class RxTouchEvent {
    object Tap : RxTouchEvent()
    object TapConfirmed : RxTouchEvent()
    object DoubleTap : RxTouchEvent()
    class LongClick(val x: Float, val y: Float) : RxTouchEvent()
    data class Fling(val direction: FlingDirection) : RxTouchEvent() {
        enum class FlingDirection {
            LEFT, RIGHT
        }
    }
    data class Pinch(val scaleFactor: Float) : RxTouchEvent()
}
