/*
 * render cancels any running countdown first, then either fills the views from a Visible model and
 * starts a new countdown, or hides the whole view for Unpinned. The countdown redraws the bar
 * about once a second as the share of the full pin span still left. TimerFinished is pushed when
 * the countdown ends or when the pin has already ended at render time. The collapse icon's tap is
 * wired once, at construction.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegates

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.CoreDateUtil

/**
 * The creator's pinned chat message in full: who pinned it, its author and text, and a bar
 * counting down to when the pin ends (a pin without an end has no bar). The collapse button and
 * the end of the countdown are reported as events.
 */
class CreatorPinnedChatMessageExpandedViewDelegate(
    activity: FragmentActivity,
    private val coreDateUtil: CoreDateUtil
) : RxViewDelegate<CreatorPinnedChatMessageExpandedViewDelegate.ExpandedState, CreatorPinnedChatMessageExpandedViewDelegate.Event>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.creator_pinned_message_expanded_layout, null, false)
) {
    /**
     * Visible carries the pin to show. Unpinned hides the view.
     */
    sealed class ExpandedState : ViewDelegateState {
        data class Visible(val creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) : ExpandedState()
        object Unpinned : ExpandedState()
    }

    /**
     * Collapse comes from the collapse icon. TimerFinished comes from the countdown reaching its
     * end.
     */
    sealed class Event : ViewDelegateEvent {
        object Collapse : Event()
        object TimerFinished : Event()
    }

    private val pinnerBadge: NetworkImageWidget = findView(R.id.pinner_author_room_badge)
    private val pinnedBy: TextView = findView(R.id.pinned_by_text)
    private val sentBy: TextView = findView(R.id.sent_by_text)
    private val message: TextView = findView(R.id.custom_message_text)
    private val progressBar: ProgressBar = findView(R.id.pinned_chat_progress_bar)
    /**
     * At most one countdown runs. Each render cancels it, and each Visible render may replace it.
     */
    private var timer: CountDownTimer? = null

    init {
        findView<View>(R.id.collapse_pinned_chat_icon).setOnClickListener { pushEvent(Event.Collapse) }
    }

    override fun render(state: ExpandedState) {
        // Without this cancel, an older countdown could keep moving the bar or push TimerFinished
        // for a pin that has been replaced or unpinned.
        timer?.cancel()
        when (state) {
            is ExpandedState.Visible -> {
                val model = state.creatorPinnedChatMessageModel
                pinnerBadge.setImageURL(model.pinnedByRoleBadgeImageUrl)
                pinnedBy.text = context.getString(
                    tv.twitch.android.core.strings.R.string.pinned_chat_message_pinned_by_text,
                    model.pinnedByUserName
                )
                sentBy.text = model.authorUserName
                // The author colour applies only when present and parseable. Otherwise the name
                // keeps whatever colour it already had.
                model.authorColorHex?.let { hex -> runCatching { Color.parseColor(hex) }.getOrNull()?.let(sentBy::setTextColor) }
                message.text = model.pinnedMessageText
                startCountdown(model)
            }
            ExpandedState.Unpinned -> setVisibility(View.GONE)
        }
    }

    private fun startCountdown(model: CreatorPinnedChatMessageModel) {
        // Example: pinned at 0, unpinned at 60,000, now 15,000. Then total is 60,000 and remaining
        // is 45,000.
        val total = model.timeMessageUnpinnedMS - model.timeMessagePinnedMS
        val remaining = model.timeMessageUnpinnedMS - coreDateUtil.getCurrentTimeInMillis()
        // A pin with no end time (0 or less), or an end not after its start, hides the bar and
        // never pushes TimerFinished.
        if (model.timeMessageUnpinnedMS <= 0 || total <= 0) {
            progressBar.visibility = View.GONE
            return
        }
        progressBar.visibility = View.VISIBLE
        progressBar.max = PROGRESS_MAX
        // A pin already past its end shows an empty bar and reports TimerFinished at once, without
        // a timer.
        if (remaining <= 0) {
            progressBar.progress = 0
            pushEvent(Event.TimerFinished)
            return
        }
        timer = object : CountDownTimer(remaining, TICK_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Scaled to 0..1000, with the multiply done in Long before dividing. In the
                // example, 1000 × 45,000 / 60,000 = 750.
                progressBar.progress = (PROGRESS_MAX * millisUntilFinished / total).toInt()
            }

            override fun onFinish() {
                // Ticks stop before zero, so the bar is emptied here before reporting the end.
                progressBar.progress = 0
                pushEvent(Event.TimerFinished)
            }
        }.start()
    }

    private companion object {
        /**
         * Bar resolution, so progress moves in steps of one thousandth of the pin span.
         */
        const val PROGRESS_MAX = 1000
        /**
         * Bar update interval, in milliseconds.
         */
        const val TICK_MS = 1000L
    }
}
