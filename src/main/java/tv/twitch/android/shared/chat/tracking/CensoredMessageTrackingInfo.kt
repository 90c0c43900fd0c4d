/*
 * Pairs an original message part with the chat filters it triggered.
 */
package tv.twitch.android.shared.chat.tracking

data class CensoredMessageTrackingInfo(
        val originalMessagePart: String,
        val chatFiltersTriggered: ChatFiltersTriggered
)
