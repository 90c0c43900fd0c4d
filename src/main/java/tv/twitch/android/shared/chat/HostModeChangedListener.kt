package tv.twitch.android.shared.chat

/**
 * Hears the chat's host mode: the channel starting or stopping to host another channel, and the
 * viewer leaving the hosted channel's chat.
 */
interface HostModeChangedListener {
    /**
     * [hostTarget] is the hosted channel's name, or null when hosting stopped.
     */
    fun onHostTargetChanged(hostTarget: String?)

    fun onExitHostAndReturnToChannel(hostedChannelId: Int)
}
