/*
 * Lists the chat server endpoints; TCP is given as host and port with no scheme.
 */
package tv.twitch.chat.library

enum class ChatHost(val url: String) {
    WS("ws://irc-ws.chat.twitch.tv"),
    WSS("wss://irc-ws.chat.twitch.tv"),
    TCP("irc.chat.twitch.tv:6667"),
}
