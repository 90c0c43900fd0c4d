/*
 * Outcome of a socket connect attempt: success, error, or timeout.
 */
package tv.twitch.chat.library.websocket

enum class ConnectResponseType {
    Success,
    ConnectError,
    Timeout
}
