/*
 * Outcome of sending one text message: success, error, or timeout.
 */
package tv.twitch.chat.library.websocket

enum class SendResponseType {
    Success,
    SendError,
    Timeout
}
