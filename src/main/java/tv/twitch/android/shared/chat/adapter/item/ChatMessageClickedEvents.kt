package tv.twitch.android.shared.chat.adapter.item

import tv.twitch.android.shared.chat.tracking.CensoredMessageTrackingInfo

/**
 * Taps on parts of a chat message: a censored word (which the user may choose to reveal), or a
 * deleted message (which shows what it said again).
 */
sealed class ChatMessageClickedEvents {
    data class CensoredMessagePartClickedEvent(
        val messageId: String?,
        val trackingInfo: CensoredMessageTrackingInfo
    ) : ChatMessageClickedEvents()

    data class DeletedMessageClickedEvent(
        val messageId: String?,
        val originalMessage: CharSequence
    ) : ChatMessageClickedEvents()
}
