/*
 * Turns a generic chat notice into a reward-gift event by reading four values from its message
 * tags. If any tag is missing or does not parse, the result is null rather than a partial event.
 */
package tv.twitch.android.shared.chat.model

import javax.inject.Inject
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.provider.chat.model.ChatRewardGiftNotice
import tv.twitch.android.provider.chat.model.RewardGiftTriggerType
import tv.twitch.chat.ChatGenericMessageNotice

class ChatRewardGiftNoticeParser @Inject constructor() {

    fun parseNotice(channelId: Int, notice: ChatGenericMessageNotice): ChatNoticeEvent? {
        val messageMap = notice.messageInfo.messageTags

        // The tag may be absent, and a null from fromRawString stops parsing here.
        val triggerType = RewardGiftTriggerType.fromRawString(messageMap[MSG_PARAM_TRIGGER_TYPE])
            ?: return null

        // Each count must parse as an Int: "12" gives 12, while "12.5" or "" makes the whole
        // notice return null.
        val triggerAmount = messageMap[MSG_PARAM_TRIGGER_AMOUNT]?.toIntOrNull() ?: return null
        val totalRewardCount = messageMap[MSG_PARAM_TOTAL_REWARD_COUNT]?.toIntOrNull() ?: return null
        val selectedCount = messageMap[MSG_PARAM_SELECTED_COUNT]?.toIntOrNull() ?: return null

        // The constructor takes selectedCount before totalRewardCount, which is not the order the
        // tags are read in.
        return ChatNoticeEvent.RewardGiftNoticeEvent(
            channelId,
            ChatRewardGiftNotice(
                notice.messageInfo,
                triggerType,
                triggerAmount,
                selectedCount,
                totalRewardCount
            )
        )
    }

    fun getMessageType(): String = "rewardgift"

    companion object {
        private const val MSG_PARAM_TRIGGER_TYPE = "msg-param-trigger-type"
        private const val MSG_PARAM_TRIGGER_AMOUNT = "msg-param-trigger-amount"
        private const val MSG_PARAM_TOTAL_REWARD_COUNT = "msg-param-total-reward-count"
        private const val MSG_PARAM_SELECTED_COUNT = "msg-param-selected-count"
    }
}
