/*
 * Turns a generic chat notice into a typed ChatNoticeEvent. It hands the notice to the first
 * parser whose message type matches the notice's, and returns null for a null notice or when no
 * parser matches.
 */
package tv.twitch.android.shared.chat.events

import javax.inject.Inject
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.shared.chat.model.ChatRewardGiftNoticeParser
import tv.twitch.chat.ChatGenericMessageNotice

class ChatGenericNoticeEventParser @Inject constructor(
    rewardGiftNoticeParser: ChatRewardGiftNoticeParser,
) {

    /**
     * Holds only the injected reward-gift parser; if more are added, list order decides which
     * parser wins.
     */
    private val noticeParsers: List<ChatRewardGiftNoticeParser> = listOf(rewardGiftNoticeParser)

    fun parseChatNoticeEvent(
        channelId: Int,
        notice: ChatGenericMessageNotice?
    ): ChatNoticeEvent? =
        notice?.let {
            noticeParsers.firstOrNull { it.getMessageType() == notice.messageInfo.messageType }
                ?.parseNotice(channelId, notice)
        }
}
