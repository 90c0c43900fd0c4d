/*
 * Turns touches on a view into a stream of RxTouchEvent values. Subscribing installs a touch
 * listener that passes each event to two detectors that push into the same emitter. A
 * TwitchScaleGestureDetector reports pinches, and a platform GestureDetector reports taps, double
 * taps, long presses and horizontal flings. Disposing the subscription clears the view's touch
 * listener, and LATEST backpressure keeps only the newest pending event for a slow subscriber.
 */
package tv.twitch.android.shared.ui.gestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposables
import kotlin.math.abs

object RxGestureDetector {
    fun observeTouchesOn(view: View): Flowable<RxTouchEvent> {
        return Flowable.create({ emitter ->
            val scaleGestureDetector = TwitchScaleGestureDetector(view.context) {
                emitter.onNext(RxTouchEvent.Pinch(it))
            }
            val gestureDetector = createGestureDetector(view.context, emitter)

            // Setting this listener replaces any touch listener already on the view, and the
            // listener returns the gesture detector's result for each event.
            view.setOnTouchListener { _, event ->
                // remember to run both detectors against all incoming events so that each has a chance to process
                scaleGestureDetector.onTouchEvent(event)
                gestureDetector.onTouchEvent(event)
            }

            emitter.setDisposable(Disposables.fromRunnable {
                view.setOnTouchListener(null)
            })
        }, BackpressureStrategy.LATEST)
    }

    private fun createGestureDetector(
        context: Context,
        emitter: FlowableEmitter<RxTouchEvent>
    ): GestureDetector {
        return GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout passes without a second tap, while
            // onSingleTapUp below fires on every lift, including the first tap of a double tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                emitter.onNext(RxTouchEvent.TapConfirmed)
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                emitter.onNext(RxTouchEvent.Tap)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                emitter.onNext(RxTouchEvent.DoubleTap)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                emitter.onNext(RxTouchEvent.LongClick(e.x, e.y))
            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // track exact start/end diff instead of velocity
                if (e1.pointerCount > 1 || e2.pointerCount > 1) return false // ignore multi-touch fling events

                val x1 = e1.x
                val x2 = e2.x
                val y1 = e1.y
                val y2 = e2.y

                val horizontalDistance = abs(x1 - x2)
                val verticalDistance = abs(y1 - y2)

                // filter out cases where e1's vertical position differs by too much from e2's
                return if (x1 < x2 && horizontalDistance > verticalDistance * 1.3f && horizontalDistance > 100f) {
                    emitter.onNext(RxTouchEvent.Fling(RxTouchEvent.Fling.FlingDirection.RIGHT))
                    true
                } else if (x1 > x2 && horizontalDistance > verticalDistance * 1.3f && horizontalDistance > 100f) {
                    emitter.onNext(RxTouchEvent.Fling(RxTouchEvent.Fling.FlingDirection.LEFT))
                    true
                } else {
                    false
                }
            }

            // Returning true claims the down event, so the listener keeps getting the rest of the
            // touch and the other callbacks can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
    }
}
