package tv.twitch.android.shared.ui.elements.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Layout that gives you a callback in onInterceptTouchEvent to decide on the down event whether to intercept
 */
class InterceptableLinearLayout : LinearLayout {

    private var hasInterceptedDownEvent = false
    var shouldInterceptTouchEvent: (() -> Boolean)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Interception is decided once per gesture, on ACTION_DOWN. That decision then holds for every
     * later event until UP or CANCEL, which also reset it. A null event falls to the last branch.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) : Boolean {
        return when (event?.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                //If we intercepted the down event, intercept up/cancel too and reset for the next gesture
                if (hasInterceptedDownEvent){
                    hasInterceptedDownEvent = false
                    true
                }else false
            }
            MotionEvent.ACTION_DOWN -> {
                // Without a callback, a gesture is never intercepted.
                val result = shouldInterceptTouchEvent?.invoke() ?: false
                hasInterceptedDownEvent = result
                result
            }
            else -> {
                //No callback for other events, if we have saved down event regard this event as intercepted
                hasInterceptedDownEvent
            }
        }
    }
}
