package tv.twitch.android.shared.chat.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link clicks in a chat line, as LinkMovementMethod handles them, while a long press anywhere on
 * the line goes to [longPressListener] instead (and then no link is opened by that touch).
 */
class LongPressAwareLinkMovementMethod(
    textView: TextView,
    private val longPressListener: (MotionEvent) -> Boolean
) : LinkMovementMethod() {

    private var longPressHandled = false

    private val gestureDetector = GestureDetector(textView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressHandled = longPressListener(e)
        }
    })

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            longPressHandled = false
        }
        gestureDetector.onTouchEvent(event)
        if (longPressHandled) {
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
