/*
 * Holds a first-time chatter's display name, id and login together with a channel id. The names
 * may be null, and equality covers all four fields.
 */
package tv.twitch.android.provider.chat.model

class DebugFirstTimeChatter(
    val firstTimeChatterDisplayName: String?,
    val firstTimeChatterId: Int,
    val firstTimeChatterLogin: String?,
    val channelId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugFirstTimeChatter) return false

        if (firstTimeChatterDisplayName != other.firstTimeChatterDisplayName) return false
        if (firstTimeChatterId != other.firstTimeChatterId) return false
        if (firstTimeChatterLogin != other.firstTimeChatterLogin) return false
        if (channelId != other.channelId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null string adds 0 to the hash. For example, null name and login with id 5 and channel
        // 7 give ((0*31+5)*31+0)*31+7 = 4812.
        var result = firstTimeChatterDisplayName?.hashCode() ?: 0
        result = 31 * result + firstTimeChatterId
        result = 31 * result + (firstTimeChatterLogin?.hashCode() ?: 0)
        result = 31 * result + channelId
        return result
    }

    override fun toString(): String {
        return "DebugFirstTimeChatter(firstTimeChatterDisplayName=$firstTimeChatterDisplayName, " +
                "firstTimeChatterId=$firstTimeChatterId, firstTimeChatterLogin=$firstTimeChatterLogin, channelId=$channelId)"
    }
}
