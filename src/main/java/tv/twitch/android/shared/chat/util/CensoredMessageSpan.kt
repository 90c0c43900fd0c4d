/*
 * Makes the censored part of a chat message tappable while holding its original text; a tap emits
 * a censored-part click event with the message id and tracking info.
 */
package tv.twitch.android.shared.chat.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.tracking.CensoredMessageTrackingInfo

class CensoredMessageSpan(
    private val messageId: String?,
    val originalMessage: CharSequence,
    private val trackingInfo: CensoredMessageTrackingInfo,
    var messageClickSubject: PublishSubject<ChatMessageClickedEvents>? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {
        messageClickSubject?.onNext(
            ChatMessageClickedEvents.CensoredMessagePartClickedEvent(messageId, trackingInfo)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the base link styling but removes the underline.
        ds.isUnderlineText = false
    }
}
