/*
 * Inflates the resub share form. Share pushes ShareClicked with the trimmed message and Cancel
 * pushes CancelClicked; both hide the keyboard first. render sets the channel name and a month
 * subtitle, then focuses the message field and shows the keyboard, and it does so on every render.
 */
package tv.twitch.android.shared.chat.resubnotificationcompose

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.KeyboardUtil

/**
 * The resub share form shown over chat: the anniversary, an optional message, share and cancel.
 * The keyboard opens with the form and closes with either choice.
 */
class ResubNotificationComposeViewDelegate(
    activity: FragmentActivity,
    private val keyboardUtil: KeyboardUtil
) : RxViewDelegate<ResubNotificationComposeViewDelegate.State, ResubNotificationComposeViewDelegate.Event>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.resub_notification_compose, null, false)
) {
    /**
     * monthCount chooses between the plural months subtitle and the zero-months text.
     */
    data class State(val channelDisplayName: String, val monthCount: Int) : ViewDelegateState

    sealed class Event : ViewDelegateEvent {
        data class ShareClicked(val message: String) : Event()
        object CancelClicked : Event()
    }

    private val title: TextView = findView(R.id.title)
    private val subtitle: TextView = findView(R.id.subtitle)
    private val message: EditText = findView(R.id.custom_message_text)

    init {
        findView<TextView>(R.id.share_button).setOnClickListener {
            keyboardUtil.hideImmediate(message)
            // The text is trimmed here, so "  hi  " is sent as "hi" and a blank field as an empty
            // string.
            pushEvent(Event.ShareClicked(message.text.toString().trim()))
        }
        findView<TextView>(R.id.cancel_button).setOnClickListener {
            keyboardUtil.hideImmediate(message)
            pushEvent(Event.CancelClicked)
        }
    }

    override fun render(state: State) {
        title.text = state.channelDisplayName
        // Example: a monthCount of 3 picks the nonzero plural with 3 as its argument. A count of 0
        // or below uses the zero-months string instead.
        subtitle.text = if (state.monthCount > 0) {
            context.resources.getQuantityString(
                tv.twitch.android.core.strings.R.plurals.resub_notification_pinned_subtitle_nonzero_months,
                state.monthCount,
                state.monthCount
            )
        } else {
            context.getString(tv.twitch.android.core.strings.R.string.resub_notification_pinned_subtitle_zero_months)
        }
        // Focus is requested before the keyboard is shown, so the keyboard targets the message
        // field. Every render reopens it.
        message.requestFocus()
        keyboardUtil.show(message)
    }

    class Factory @Inject constructor(
        private val activity: FragmentActivity,
        private val keyboardUtil: KeyboardUtil
    ) {
        /**
         * Each call builds a new form with a freshly inflated view.
         */
        fun create(): ResubNotificationComposeViewDelegate = ResubNotificationComposeViewDelegate(activity, keyboardUtil)
    }
}
