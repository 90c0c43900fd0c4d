/*
 * Marks live chat messages as deleted when a deletion was registered for them. A message id stays
 * pending until one matching message consumes it. A user id matches every message from that user
 * until its time window passes, and flagDeletedMessages drops expired users before matching.
 */
package tv.twitch.android.shared.chat

import javax.inject.Inject
import tv.twitch.android.util.CurrentTimeMillisProvider
import tv.twitch.chat.ChatLiveMessage

class ChatMessagePendingDeletionManager @Inject constructor(private val currentTimeMillisProvider: CurrentTimeMillisProvider) {
    companion object {
        /**
         * Milliseconds a registered user id stays active; a registration at 1000 expires at 4000.
         */
        const val KEY_DELETION_WAIT_TIME = 3000L
    }
    private val pendingUserIdsToExpiration = mutableMapOf<Int, Long>()

    private val pendingMessageIds = LinkedHashSet<String>()

    private fun getTimeMillis(): Long = currentTimeMillisProvider.currentTimeMillis.invoke()

    /* Flag every message whose id is pending deletion, or whose user is pending deletion, as deleted. */
    fun flagDeletedMessages(messageList: List<ChatLiveMessage>) {
        clearExpiredUserIds()
        val messagesToUpdate = mutableListOf<ChatLiveMessage>()
        messageList.forEach {
            // A matched message id is removed, so each registration flags at most one message;
            // when it matches, the user check is skipped.
            if (checkAndClearMessageId(it.messageId) || checkUserId(it)) {
                messagesToUpdate.add(it)
            }
        }
        messagesToUpdate.forEach {
            it.messageInfo.flags.deleted = true
        }
    }

    fun registerPendingMessageIdForDeletion(messageId: String) {
        pendingMessageIds.add(messageId)
    }

    fun registerUserIdForMessageDeletion(userId: Int) {
        // Registering a user who is already pending restarts the window from now.
        pendingUserIdsToExpiration[userId] = getTimeMillis() + KEY_DELETION_WAIT_TIME
    }

    private fun checkAndClearMessageId(messageId: String?): Boolean {
        return messageId?.let {
            pendingMessageIds.remove(messageId)
        } ?: false
    }

    private fun checkUserId(
        message: ChatLiveMessage
    ): Boolean = pendingUserIdsToExpiration.containsKey(message.messageInfo.userId)

    /* Drop user ids whose deletion window has passed. */
    private fun clearExpiredUserIds() {
        val iterator = pendingUserIdsToExpiration.iterator()
        while (iterator.hasNext()) {
            val nextKey = iterator.next()
            // The strict comparison keeps an entry at its exact expiry time: expiry 4000 is still
            // kept at 4000 and dropped at 4001.
            if (nextKey.value < getTimeMillis()) {
                iterator.remove()
            }
        }
    }
}
