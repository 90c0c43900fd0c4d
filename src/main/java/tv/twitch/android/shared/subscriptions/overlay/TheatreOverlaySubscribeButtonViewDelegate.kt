/*
 * Connects a theatre overlay subscribe prompt to its presenter. It turns presenter State into
 * visibility, enabled state and slide animations, and it turns taps and downward swipes into
 * Event.View values pushed through eventDispatcher. The content view starts disabled. A Displayed
 * state shows and enables it, calls animator.slideOut and sets the title from the channel display
 * name. A Hidden state disables it and calls slideIn, and any other state hides it at once. The
 * create function inflates the layout with no parent.
 */
package tv.twitch.android.shared.subscriptions.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.overlay.TheatreOverlaySubscribeButtonPresenter.Event
import tv.twitch.android.shared.subscriptions.overlay.TheatreOverlaySubscribeButtonPresenter.State
import tv.twitch.android.shared.ui.gestures.SwipeGestureListener

@SuppressLint("ClickableViewAccessibility")
class TheatreOverlaySubscribeButtonViewDelegate(
    context: Context,
    root: View,
    experience: Experience
) : RxViewDelegate<State, Event.View>(context, root) {

    private val animator = TheatreOverlaySubscribeButtonAnimator(contentView, experience)

    /**
     * Touches on contentView go to this detector. A downward swipe pushes SwipedDown and consumes
     * the gesture, and every other direction returns false.
     */
    private val swipeDownGestureDetector: GestureDetectorCompat = GestureDetectorCompat(
            context,
            object : SwipeGestureListener() {
                override fun onSwipe(direction: Direction?): Boolean {
                    return if (direction == Direction.down) {
                        eventDispatcher.pushEvent(Event.View.SwipedDown)
                        true
                    } else false
                }

                // Returning true for the down event keeps the following move and up events coming
                // to the touch listener, which swipe detection needs.
                override fun onDown(e: MotionEvent) = true
            })
    private val subscribeText: TextView = root.findViewById(R.id.subscribe_cta_title)
    private val subscribeButton: TextView = root.findViewById(R.id.subscribe_cta_button)
    private val dismissButton: ImageView = root.findViewById(R.id.dismiss_button)

    init {
        subscribeButton.setOnClickListener {
            eventDispatcher.pushEvent(Event.View.SubscribeClicked)
        }

        dismissButton.setOnClickListener {
            eventDispatcher.pushEvent(Event.View.DismissClicked)
        }

        with(contentView) {
            // Starts disabled, and only a Displayed state turns it on.
            isEnabled = false
            setOnTouchListener { _, event -> swipeDownGestureDetector.onTouchEvent(event) }
        }
    }

    /**
     * Any state other than Displayed or Hidden sets the view to GONE at once, with no animation.
     */
    override fun render(state: State) {
        when (state) {
            is State.Displayed -> renderDisplayedState(state)
            is State.Hidden -> renderHiddenState()
            else -> renderGoneState()
        }
    }

    companion object {
        fun create(context: Context, experience: Experience): TheatreOverlaySubscribeButtonViewDelegate {
            val view =
                LayoutInflater.from(context).inflate(R.layout.theatre_overlay_subscribe_button_view, null, false)
            return TheatreOverlaySubscribeButtonViewDelegate(context, view, experience)
        }
    }

    private fun renderDisplayedState(displayedState: State.Displayed) {
        with(contentView) {
            visibility = View.VISIBLE
            isEnabled = true
        }
        animator.slideOut()
        subscribeText.text =
            context.getString(StringsR.string.support_streamer, displayedState.channelDetails.channelDisplayName)
    }

    private fun renderHiddenState() {
        // Does nothing if the view is already GONE, for example when Hidden follows a state that
        // set GONE directly.
        if (contentView.visibility == View.GONE) return
        contentView.isEnabled = false
        // Visibility becomes GONE only in the callback passed to slideIn, so the view stays
        // visible but disabled until then.
        animator.slideIn { contentView.visibility = View.GONE }
    }

    private fun renderGoneState() {
        with(contentView) {
            visibility = View.GONE
        }
    }
}
