/*
 * Pairs a channel with an optional stream type, with value equality written out by hand over both
 * fields.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType

class ChannelSetEvent(val channelInfo: ChannelInfo, val streamType: StreamType?) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelSetEvent) return false
        return channelInfo == other.channelInfo && streamType == other.streamType
    }

    override fun hashCode(): Int {
        // Hashes as channelInfo hash times 31 plus the streamType hash, using 0 for a null
        // streamType. For example, hashes 2 and null give 62, so events that are equal also hash
        // alike.
        return channelInfo.hashCode()*31 + (streamType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ChannelSetEvent(channelInfo=$channelInfo, streamType=$streamType)"
    }

}
