/*
 * Sealed hosting events for a channel: a host-target change that carries the target name and a
 * hosting flag, or an exit from host mode.
 */
package tv.twitch.android.shared.chat.events

sealed class ChatHostingEvents(open val channelId: Int) {
    data class HostTargetChangedEvent(
        override val channelId: Int,
        val targetName: String,
        val isHosting: Boolean
    ) : ChatHostingEvents(channelId)
    data class ExitHostModeEvent(override val channelId: Int) :
        ChatHostingEvents(channelId)
}
