/*
 * Four states of a channel connection, from disconnected through connecting, connected and
 * disconnecting.
 */
package tv.twitch.chat.library.model

enum class ChannelState {
    Disconnected, Connecting, Connected, Disconnecting
}
