/*
 * Holds a channel id and a follow flag, with value equality and hashing written by hand over both
 * fields.
 */
package tv.twitch.android.shared.follow.button

class ChannelFollowPubSubEvent(
    val channelId: String,
    val isFollowing: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelFollowPubSubEvent) return false

        if (channelId != other.channelId) return false
        if (isFollowing != other.isFollowing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        // The flag adds 1 or 0, so for channel id "a" (hash 97) a follow gives 31 * 97 + 1 = 3008.
        result = 31 * result + if (isFollowing) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ChannelFollowPubSubEvent(channelId=$channelId, isFollowing=$isFollowing)"
    }
}
