/*
 * Holds a channel event tagged with the user and channel it belongs to, with value equality over
 * all three fields.
 */
package tv.twitch.chat.library

class ChatEvent(
    val userId: Int,
    val channelId: Int,
    val event: ChannelEvent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatEvent) return false

        if (userId != other.userId) return false
        if (channelId != other.channelId) return false
        if (event != other.event) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, in the same order that equals compares them, so
     * equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + channelId
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatEvent(userId=$userId, channelId=$channelId, event=$event)"
    }
}
