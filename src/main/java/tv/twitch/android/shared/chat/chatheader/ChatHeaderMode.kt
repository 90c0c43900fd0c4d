package tv.twitch.android.shared.chat.chatheader

/**
 * What the chat header names: the channel (DEFAULT), the stream of a squad stream, or a watch party.
 */
enum class ChatHeaderMode {
    DEFAULT,
    SQUAD_STREAMS,
    WATCH_PARTY
}
