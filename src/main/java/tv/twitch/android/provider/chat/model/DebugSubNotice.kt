/*
 * Holds a sub notice's sender display name, user id and login plus a channel id. The string fields
 * may be null, and all four fields decide equality.
 */
package tv.twitch.android.provider.chat.model

class DebugSubNotice(
    val senderDisplayName: String?,
    val senderUserId: Int,
    val senderLogin: String?,
    val channelId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugSubNotice) return false

        if (senderDisplayName != other.senderDisplayName) return false
        if (senderUserId != other.senderUserId) return false
        if (senderLogin != other.senderLogin) return false
        if (channelId != other.channelId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings add 0. For example, null strings with sender id 1 and channel 4 give
        // ((0*31+1)*31+0)*31+4 = 965.
        var result = senderDisplayName?.hashCode() ?: 0
        result = 31 * result + senderUserId
        result = 31 * result + (senderLogin?.hashCode() ?: 0)
        result = 31 * result + channelId
        return result
    }

    override fun toString(): String {
        return "DebugSubNotice(senderDisplayName=$senderDisplayName, senderUserId=$senderUserId, senderLogin=$senderLogin, channelId=$channelId)"
    }
}
