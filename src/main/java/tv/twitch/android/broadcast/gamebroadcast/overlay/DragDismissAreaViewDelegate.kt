/*
 * Shows the circular drop target used to dismiss the overlay by dragging. It inflates its own
 * layout and changes visibility and background as states arrive. On each Visible render it waits
 * for the next layout pass, measures the icon's on-screen rectangle and pushes it as a
 * DropAreaChanged event. The presenter uses that rectangle for overlap tests.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class DragDismissAreaViewDelegate(
    context: Context
) : RxViewDelegate<DragDismissAreaViewDelegate.State, DragDismissAreaViewDelegate.Event>(context, View.inflate(context, R.layout.overlay_dismiss_layout, null)) {

    /**
     * Sealed class representing Dismiss Area states
     */
    sealed class State : ViewDelegateState {
        object Visible : State()
        object Hidden : State()
        object Highlighted : State()
    }

    sealed class Event : ViewDelegateEvent {
        data class DropAreaChanged(val rect: Rect) : Event()
    }

    /**
     * Only this icon's bounds are reported, not the whole content view, so overlap is measured
     * against the icon itself.
     */
    private val dismissView: View = contentView.findViewById(R.id.overlay_dismiss_icon)

    /**
     * Highlighted swaps only the background and leaves visibility alone, so it shows only if a
     * Visible render came before it.
     */
    override fun render(state: State) {
        if (state is State.Visible) {
            contentView.visibilityForBoolean(true)
            contentView.setBackgroundResource(R.drawable.bg_drag_dismiss_circular)
            // Every Visible render re-measures, so a moved or resized target reports a fresh
            // rectangle.
            updateDismissVisibleRect()
        } else if (state == State.Hidden) {
            contentView.visibilityForBoolean(false)
        } else if (state == State.Highlighted) {
            contentView.setBackgroundResource(R.drawable.bg_drag_dismiss_circular_focused)
        }
    }

    private fun updateDismissVisibleRect() {
        // The view may not be laid out yet when it is made visible, so measuring waits for the
        // next global layout, when width, height and position are final.
        dismissView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dismissRect = Rect()
                val location = IntArray(2)
                dismissView.getLocationOnScreen(location)
                // Example: an icon at screen position 100, 200 that is 80 by 80 gives the
                // rectangle 100, 200, 180, 280.
                dismissRect.left = location[0]
                dismissRect.top = location[1]
                dismissRect.right = location[0] + dismissView.width
                dismissRect.bottom = location[1] + dismissView.height
                pushEvent(Event.DropAreaChanged(dismissRect))
                // Removing itself makes each listener fire once, so layout passes after it send no
                // repeat events.
                dismissView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
