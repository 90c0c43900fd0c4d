/*
 * Outcome of a socket disconnect attempt: success, error, or timeout.
 */
package tv.twitch.chat.library.websocket

enum class DisconnectResponseType {
    Success,
    DisconnectError,
    Timeout
}
