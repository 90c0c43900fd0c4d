/*
 * Shows a pinned chat banner in one of two states, plain or with a progress bar that drains to
 * zero and reports when it empties. render sends both states through bindPinnedMessage, which sets
 * the text, shows the close button, hides the bar and emote, and stops any running animator. The
 * countdown state then turns the bar back on, sets its range in milliseconds and starts a fresh
 * animator. The only mutable state shared between renders is that animator, so each render
 * replaces the previous countdown. Container clicks, close clicks and a drained bar each push
 * their own event.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.getVisibility

class PinnedChatMessageViewDelegate(
    context: Context, inflater: LayoutInflater = LayoutInflater.from(context)
) : RxViewDelegate<PinnedChatMessageViewDelegate.State, PinnedChatMessageViewDelegate.Event>(
    context, inflater.inflate(R.layout.pinned_chat_message, null)
) {
    sealed class State : ViewDelegateState {
        data class Visible(val title: CharSequence, val subtitle: CharSequence) : State()
        /**
         * remainingTimeInSec sets where the bar starts and durationInSec sets its maximum. For
         * example, duration 30 and remaining 10 give max 30000 and progress 10000, so the bar
         * starts one third full and drains in 10 s. A null emoteId leaves the emote hidden.
         */
        data class VisibleWithCountdown protected constructor(
            val title: CharSequence,
            val subtitle: CharSequence,
            val remainingTimeInSec: Int,
            val durationInSec: Int,
            val showCloseButton: Boolean = true,
            @DrawableRes val emoteId: Int? = null
        ) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object CloseButtonClicked : Event()
        object CountdownFinished : Event()
        object ActionButtonClicked : Event()
    }

    companion object Factory {
        /**
         * This is 1000. Seconds are scaled by it so the bar has millisecond resolution and the
         * animation steps smoothly.
         */
        private val MILLISECONDS_IN_SECOND = TimeUnit.SECONDS.toMillis(1)
    }

    private val emote: ImageView = findView(R.id.bar_emote)
    private val title: TextView = findView(R.id.title)
    private val subtitle: TextView = findView(R.id.subtitle)
    private val container: View = findView(R.id.banner_container)
    private val closeButton: View = findView(R.id.close_button)

    private val countdown: ProgressBar = findView(R.id.countdown)
    /**
     * The animator is kept so the next render can detach its listener and cancel it before another
     * one starts.
     */
    private var countdownAnimator: ObjectAnimator? = null
    private var countdownHandler: Handler? = null

    init {
        closeButton.setOnClickListener { pushEvent(Event.CloseButtonClicked) }
    }

    override fun render(state: State) {
        when (state) {
            is State.Visible -> {
                bindPinnedMessage(state.title, state.subtitle)
            } is State.VisibleWithCountdown -> {
                bindPinnedMessageWithCountdown(state)
            }
        }
    }

    private fun bindPinnedMessage(title: CharSequence, subtitle: CharSequence) {
        this.title.text = title
        this.subtitle.visibility = subtitle.getVisibility()
        this.subtitle.text = subtitle
        // The listener is set again on every bind and replaces the previous one.
        this.container.setOnClickListener { pushEvent(Event.ActionButtonClicked) }
        this.closeButton.visibility = View.VISIBLE
        countdown.visibility = View.GONE
        emote.visibility = View.GONE
        // Listeners are removed before cancel because cancelling still fires onAnimationEnd.
        // Removing them first keeps a replaced countdown from reporting CountdownFinished.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()
    }

    private fun bindPinnedMessageWithCountdown(state: State.VisibleWithCountdown) {
        bindPinnedMessage(state.title, state.subtitle)
        // This overrides the VISIBLE that bindPinnedMessage just set.
        this.closeButton.visibility = if (state.showCloseButton) View.VISIBLE else View.GONE
        this.countdown.visibility = View.VISIBLE
        this.countdown.max = (state.durationInSec * MILLISECONDS_IN_SECOND).toInt()
        this.countdown.progress = (state.remainingTimeInSec * MILLISECONDS_IN_SECOND).toInt()
        this.countdownHandler = Handler(Looper.getMainLooper())

        state.emoteId?.let {
            this.bindEmote(it)
        }

        updateProgress(state.remainingTimeInSec)
    }

    private fun bindEmote(resId: Int) {
        this.emote.setImageResource(resId)
        this.emote.visibility = View.VISIBLE
    }

    private fun updateProgress(remainingTimeInSec: Int) {
        // bindPinnedMessage, which runs first, has already cancelled the previous animator.
        countdownAnimator = ObjectAnimator.ofInt(countdown, "progress", 0).apply {
            interpolator = LinearInterpolator()
            // The duration matches the remaining time, so the bar reaches zero when the time runs
            // out. A remaining time of 0 gives a zero-length animation that ends at once.
            duration = (remainingTimeInSec * MILLISECONDS_IN_SECOND)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only a countdown that actually drained reports CountdownFinished.
                    if (countdown.progress <= 0) {
                        pushEvent(Event.CountdownFinished)
                    }
                }
            })
            start()
        }
    }
}
