package tv.twitch.android.shared.chat.messagefactory

import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.text.Spanned
import javax.inject.Inject
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.ChatMessageDelegate
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.messagefactory.adapteritem.UserNoticeRecyclerItem
import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment
import tv.twitch.android.shared.subscriptions.SubNoticeSpannableFactory
import tv.twitch.chat.ChatSubscriptionNotice

/**
 * Builds the chat rows of subscription notices: the notice text (a new sub, a resub, gifts), and
 * below it the message the subscriber shared, if any.
 */
class SubNoticeChatMessageFactory @Inject constructor(
    private val context: ContextWrapper,
    private val subNoticeSpannableFactory: SubNoticeSpannableFactory,
    private val creatorGoalsExperiment: CreatorGoalsExperiment,
    private val chatMessageSpanFactory: ChatMessageSpanFactory
) {
    /**
     * Null when the notice has no text to show (a notice type without one).
     */
    fun createSubNoticeMessageItem(
        notice: ChatSubscriptionNotice,
        channelId: Int,
        channelDisplayName: String?,
        creatorColor: Int?,
        nameColor: Int,
        listener: IClickableUsernameSpanListener?
    ): ChatAdapterItem? {
        val userInfo = notice.userMessage
        val userDisplayName = userInfo.displayName?.takeIf { it.isNotEmpty() } ?: userInfo.userName ?: ""
        val noticeText = subNoticeSpannableFactory.subNoticeSpannable(channelDisplayName ?: "", userDisplayName, notice)
            ?: return null
        val chatMessage = ChatMessageDelegate(userInfo)
        // Only a message with text of its own is shown under the notice.
        val userMessage: Spanned? = chatMessage.tokens.takeIf { it.isNotEmpty() }?.let { tokens ->
            SpannableStringBuilder()
                .append(chatMessageSpanFactory.username(chatMessage, nameColor, channelId, listener))
                .append(": ")
                .append(chatMessageSpanFactory.messageBody(tokens, null, null, false, WebViewSource.Chat, notice.messageId, null))
        }
        return UserNoticeRecyclerItem(userInfo.userId, userInfo.timestamp, noticeText, userMessage, creatorColor)
    }
}
