package tv.twitch.android.feature.theatre

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A LinearLayout that notifies when the root of the layout (ie: the size of the screen)
 * is touched even if child elements are consuming that touch event.
 */
class NotifyTouchLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    var onViewTouched: (() -> Unit)? = null

    /**
     * Returning false never takes the gesture from children, so they still get every event; the
     * callback may fire several times per gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        onViewTouched?.invoke()
        return false
    }
}
