/*
 * Sealed events for per-channel chat properties: every subtype overrides channelId and adds one
 * payload, either a rituals-enabled flag or a received extension message.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.shared.chat.parser.ExtensionMessageKt

sealed class ChatChannelPropertyEvents(open val channelId: Int) {
    data class RitualsEnabledEvent(override val channelId: Int, val ritualsEnabled: Boolean) :
        ChatChannelPropertyEvents(channelId)

    data class ExtensionMessageReceivedEvent(
        override val channelId: Int,
        val message: ExtensionMessageKt
    ) : ChatChannelPropertyEvents(channelId)
}
