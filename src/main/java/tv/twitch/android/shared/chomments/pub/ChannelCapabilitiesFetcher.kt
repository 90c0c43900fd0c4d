package tv.twitch.android.shared.chomments.pub

import tv.twitch.android.models.channel.ChannelModel

/**
 * What the viewer may do in a channel: moderate it, ban its users.
 */
interface ChannelCapabilitiesFetcher {
    fun canModerateChannel(channel: ChannelModel?): Boolean

    fun banUserFromChannel(channelId: Int, userLogin: String, banUserListener: BanUserFromChannelListener)
}
