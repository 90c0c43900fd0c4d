package tv.twitch.android.models.chat

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType

/**
 * The channel whose chat is shown, and the kind of stream it has (null when offline).
 */
data class ChatBroadcaster(val channelInfo: ChannelInfo, val streamType: StreamType?)
