package tv.twitch.android.shared.chomments.pub

import tv.twitch.android.models.channel.ChannelModel

/**
 * What the signed-in user may do in a channel's VOD chat replay.
 */
interface ChannelCapabilitiesFetcher {
    fun canModerateChannel(channel: ChannelModel?): Boolean

    fun banUserFromChannel(channelId: Int, userLogin: String, banUserListener: BanUserFromChannelListener)
}
