/*
 * Holds a reward-gift notice: the underlying chat message, the trigger type and trigger amount,
 * how many users were selected and the total reward count. equals, hashCode and toString are
 * written by hand over all five fields.
 */
package tv.twitch.android.provider.chat.model

import tv.twitch.chat.ChatMessageInfo

class ChatRewardGiftNotice(
    val chatMessage: ChatMessageInfo,
    val triggerType: RewardGiftTriggerType,
    val triggerAmount: Int,
    val usersSelectedCount: Int,
    val totalRewardCount: Int
) {
    /**
     * Compares all five fields in turn; the chatMessage check uses ChatMessageInfo's own equals,
     * so its meaning depends on that type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRewardGiftNotice) return false

        if (chatMessage != other.chatMessage) return false
        if (triggerType != other.triggerType) return false
        if (triggerAmount != other.triggerAmount) return false
        if (usersSelectedCount != other.usersSelectedCount) return false
        if (totalRewardCount != other.totalRewardCount) return false

        return true
    }

    /**
     * Int fields go into the hash as their own value. For example, with hashes h for the message
     * and t for the type and amounts 1, 2, 3, the result is (((h*31+t)*31+1)*31+2)*31+3.
     */
    override fun hashCode(): Int {
        var result = chatMessage.hashCode()
        result = 31 * result + triggerType.hashCode()
        result = 31 * result + triggerAmount
        result = 31 * result + usersSelectedCount
        result = 31 * result + totalRewardCount
        return result
    }

    /**
     * Builds the text from two concatenated literals so that all five fields appear.
     */
    override fun toString(): String {
        return "ChatRewardGiftNotice(chatMessage=$chatMessage, triggerType=$triggerType, triggerAmount=$triggerAmount, " +
                "usersSelectedCount=$usersSelectedCount, totalRewardCount=$totalRewardCount)"
    }
}
