/*
 * Holds one whisper thread's state: id, participants, latest message, unread count, archive and
 * mute flags, and a cursor. Equality, hashing and text form are written by hand and cover all
 * seven constructor properties, including the private archive flag.
 */
package tv.twitch.android.provider.social.model

class WhisperThreadModel(
    val threadId: String,
    val participants: List<WhisperParticipantModel> = emptyList(),
    var lastMessage: WhisperMessageModel? = null,
    var unreadMessages: Int = 0,
    private val isArchived: Boolean = false,
    val isMuted: Boolean = false,
    var cursor: String? = null
) {
    /**
     * Two instances are equal only when every one of the seven properties matches, compared in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhisperThreadModel) return false

        if (threadId != other.threadId) return false
        if (participants != other.participants) return false
        if (lastMessage != other.lastMessage) return false
        if (unreadMessages != other.unreadMessages) return false
        if (isArchived != other.isArchived) return false
        if (isMuted != other.isMuted) return false
        if (cursor != other.cursor) return false

        return true
    }

    /**
     * Folds the properties in declaration order with multiplier 31; a null message or cursor adds
     * 0, and each flag adds 1 or 0. Changing lastMessage, unreadMessages or cursor changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + participants.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + unreadMessages
        result = 31 * result + (if (isArchived) 1 else 0)
        result = 31 * result + (if (isMuted) 1 else 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WhisperThreadModel(threadId=$threadId, participants=$participants, lastMessage=$lastMessage, unreadMessages=$unreadMessages, isArchived=$isArchived, isMuted=$isMuted, cursor=$cursor)"
    }
}
