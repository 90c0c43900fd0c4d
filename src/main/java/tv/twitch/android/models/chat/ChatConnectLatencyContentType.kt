package tv.twitch.android.models.chat

/**
 * What kind of chat a connection latency measurement is for, as sent in tracking.
 */
enum class ChatConnectLatencyContentType(val connectContentType: String) {
    CHANNEL_CHAT("channel_chat")
}
