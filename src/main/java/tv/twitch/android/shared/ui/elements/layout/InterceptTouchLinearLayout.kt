/*
 * Lets a LinearLayout take touches away from its children. When interceptTouchEvents is set, each
 * ACTION_DOWN runs downTouchInterceptAction and is claimed at once. Otherwise every event is fed
 * to a GestureDetector, and a confirmed single tap runs clickInterceptAction and claims the
 * gesture.
 */
package tv.twitch.android.shared.ui.elements.layout

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true only when a click action is set lets onInterceptTouchEvent take over the
        // gesture; with no action the tap stays with the child.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            clickInterceptAction?.let {
                it()
                return true
            }
            return false
        }
    })

    var interceptTouchEvents = false
    var downTouchInterceptAction: (() -> Unit)? = null
    var clickInterceptAction: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Intercepting on ACTION_DOWN means the child never receives the gesture; the
            // remaining events go to this layout's own onTouchEvent.
            if (it.action == MotionEvent.ACTION_DOWN && interceptTouchEvents) {
                downTouchInterceptAction?.invoke()
                return true
            } else {
                return gestureDetector.onTouchEvent(it)
            }
        }
        return false
    }
}
