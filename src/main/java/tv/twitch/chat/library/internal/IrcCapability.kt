/*
 * Maps each supported IRC capability to its capability name string.
 */
package tv.twitch.chat.library.internal

internal enum class IrcCapability(val value: String) {
    Tags("twitch.tv/tags"),
    Commands("twitch.tv/commands")
}
