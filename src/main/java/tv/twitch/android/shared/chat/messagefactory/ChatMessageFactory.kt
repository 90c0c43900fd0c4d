/*
 * Builds chat rows and lines of chat text from message tokens, all through two private helpers.
 * messagePrefix adds an optional time, optional badges, the name and a separator; body draws the
 * tokens with ChatMessageSpanFactory. Ordinary lines become ChatMessageRecyclerItem, notices
 * UserNoticeRecyclerItem, and a few methods return a bare Spanned. Cheers use the cheermotes of
 * the channel given to setupBitsObject once it is called, else each call's channelId. onDestroy
 * drops the pending cheermote fetch; the nested Factory builds instances for a given context.
 */
package tv.twitch.android.shared.chat.messagefactory

import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.Redemption
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.provider.chat.ChatMessageInterface
import tv.twitch.android.provider.chat.model.ChatHistoryMessage
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.chat.model.ChatRewardGiftNotice
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.sdk.ChatController
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider
import tv.twitch.android.shared.chat.ChatMessageDelegate
import tv.twitch.android.shared.chat.adapter.item.ChatClearGlideResourcesExperiment
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.messagefactory.adapteritem.ChatMessageRecyclerItem
import tv.twitch.android.shared.chat.messagefactory.adapteritem.UserNoticeRecyclerItem
import tv.twitch.android.shared.chat.parser.ExtensionMessageKt
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersSettings
import tv.twitch.android.shared.subscriptions.SubNoticeSpannableFactory
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatSubscriptionNotice

/**
 * Turns chat messages and notices into the rows of the chat list (and the floating messages of
 * the stream controls). Cheers are drawn with the cheermotes of the channel set up through
 * [setupBitsObject].
 */
class ChatMessageFactory @Inject constructor(
    private val context: ContextWrapper,
    private val chatController: ChatController,
    private val cheermotesProvider: CheermotesProvider,
    private val chatClearGlideResourcesExperiment: ChatClearGlideResourcesExperiment,
    private val chatMessageSpanFactory: ChatMessageSpanFactory,
    private val subNoticeChatMessageFactory: SubNoticeChatMessageFactory,
    private val experimentHelper: ExperimentHelper,
    private val chatMessageTokenizer: ChatMessageTokenizerWrapper
) {
    /**
     * Holds only the cheermote fetch; onDestroy uses clear rather than dispose, so the same
     * factory can fetch again afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Once set it overrides the channelId of every later call in body, including the 0 that
     * createRewardGiftMessageItem passes.
     */
    private var bitsChannelId: Int? = null

    /**
     * Read from the context on each use instead of being cached.
     */
    private val deletedText: String
        get() = context.getString(R.string.chat_message_deleted)

    /**
     * Fetches the cheermotes of [channelId], used for the cheers of the messages made from now on.
     */
    fun setupBitsObject(channelId: Int) {
        bitsChannelId = channelId
        // Both callbacks are empty: the result is not kept here and a failed fetch is dropped;
        // body reads cheermotes later through getCachedCheermotesHelper.
        disposables.add(cheermotesProvider.fetchCheermotes(channelId).subscribe({}, {}))
    }

    fun onDestroy() {
        disposables.clear()
        // Glide's memory cache is cleared only while the experiment is on; Glide.get returns the
        // app-wide instance, so this is not limited to chat images.
        if (chatClearGlideResourcesExperiment.isEnabled()) {
            Glide.get(context).clearMemory()
        }
    }

    /**
     * A user's message: optional time, badges, the tappable name (", " for /me actions, ": "
     * otherwise) and the body, whose filtered parts are hidden until revealed.
     */
    fun createChatMessageItem(
        chatMessage: ChatMessageInterface,
        showTimestamp: Boolean,
        showBadges: Boolean,
        nameColor: Int,
        channelId: Int,
        listener: IClickableUsernameSpanListener?,
        backgroundColorRes: Int?,
        webViewSource: WebViewSource,
        messageId: String?,
        hasModAccess: Boolean,
        chatFiltersSettings: ChatFiltersSettings?,
        chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>?,
        followerEmotes: Set<EmoteModel.WithOwner>,
        chatMessageClickSubject: PublishSubject<ChatMessageClickedEvents>?
    ): ChatAdapterItem {
        // The prefix is built once and copied into both versions, so time, badges and name match
        // exactly.
        val prefix = messagePrefix(chatMessage, showTimestamp, showBadges, nameColor, channelId, listener)
        // The shown version censors with the filters and reports taps on hidden parts to
        // chatMessageClickSubject.
        val censored = SpannableStringBuilder(prefix).append(
            body(chatMessage, channelId, chatFiltersSettings, true, webViewSource, messageId, chatMessageClickSubject, chatItemClickEventDispatcher)
        )
        // The uncensored copy is built only when some part would be hidden, and it has no filters
        // and no click subject. Example: a null chatFiltersSettings gives false, so uncensored is
        // null.
        val uncensored = if (chatMessageSpanFactory.hasCensoredParts(chatMessage.tokens, chatFiltersSettings)) {
            SpannableStringBuilder(prefix).append(body(chatMessage, channelId, null, false, webViewSource, messageId, null, chatItemClickEventDispatcher))
        } else {
            null
        }
        // The copied text from rawText never includes the prefix and is never censored.
        val item = ChatMessageRecyclerItem(
            messageId,
            chatMessage.userId,
            chatMessage.timestampSeconds,
            censored,
            uncensored,
            rawText(chatMessage),
            deletedText,
            backgroundColorRes,
            chatItemClickEventDispatcher,
            chatMessageClickSubject
        )
        // Deletion is applied after construction, with hasModAccess passed on to markAsDeleted.
        if (chatMessage.isDeleted) {
            item.markAsDeleted(hasModAccess)
        }
        return item
    }

    /**
     * A line of the app's own (connection state, moderation results ...), after [author]'s name
     * when given.
     */
    fun createSystemMessageItem(context: Context, text: String, author: String?): ChatAdapterItem {
        // Example: author "Mod" and text "reconnecting" show as "Mod: reconnecting", while the
        // copied text is "reconnecting" alone.
        val message = SpannableStringBuilder()
        if (author != null) {
            message.append(author).append(": ")
        }
        message.append(text)
        // No message id, user 0 and time 0, and no spans: the row is plain text.
        return ChatMessageRecyclerItem(null, 0, 0, message, null, text, deletedText, null, null, null)
    }

    fun createFirstTimeChatterMessageItem(
        context: Context,
        userMessage: ChatMessageInfo,
        channelId: Int,
        userId: Int,
        creatorColor: Int?,
        nameColor: Int,
        listener: IClickableUsernameSpanListener?,
        messageId: String?,
        chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>,
        followerEmotes: Set<EmoteModel.WithOwner>
    ): ChatAdapterItem {
        val chatMessage = ChatMessageDelegate(userMessage)
        // Badges on, no time and no chat filters, so the message shows in full.
        val message = SpannableStringBuilder(messagePrefix(chatMessage, false, true, nameColor, channelId, listener))
            .append(body(chatMessage, channelId, null, false, WebViewSource.Chat, messageId, null))
        // The notice line comes from a string resource; creatorColor goes to the notice item.
        return UserNoticeRecyclerItem(userId, userMessage.timestamp, context.getString(R.string.chat_first_time_chatter_notice), message, creatorColor)
    }

    /**
     * A message sent by redeeming a channel points reward: the reward and its cost above the
     * message, on [backgroundColor] when the reward has one.
     */
    fun createRewardWithInputRedeemedMessageItem(
        messageInfo: ChatMessageInfo,
        nameColor: Int,
        channelId: Int,
        listener: IClickableUsernameSpanListener?,
        messageId: String?,
        rewardTitle: String,
        rewardCost: Int,
        channelPointsImageUrl: String?,
        backgroundColor: Int? = null,
        chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>,
        followerEmotes: Set<EmoteModel.WithOwner>
    ): ChatAdapterItem {
        val chatMessage = ChatMessageDelegate(messageInfo)
        val message = SpannableStringBuilder(messagePrefix(chatMessage, false, true, nameColor, channelId, listener))
            .append(body(chatMessage, channelId, null, false, WebViewSource.Chat, messageId, null))
        // Example: displayName "" and userName "viewer" give "viewer"; both null give "".
        val name = chatMessage.displayName?.takeIf { it.isNotEmpty() } ?: chatMessage.userName ?: ""
        val notice = context.getString(R.string.chat_reward_redeemed, name, rewardTitle, rewardCost.toString())
        // A reward with its own color becomes an ordinary chat row with the notice as its first
        // line; one without a color becomes a notice item with the message under it.
        if (backgroundColor != null) {
            return ChatMessageRecyclerItem(
                messageId, chatMessage.userId, chatMessage.timestampSeconds,
                SpannableStringBuilder(notice).append("\n").append(message), null, rawText(chatMessage),
                deletedText, backgroundColor, chatItemClickEventDispatcher, null
            )
        }
        return UserNoticeRecyclerItem(chatMessage.userId, chatMessage.timestampSeconds, notice, message, null)
    }

    /**
     * The viewer's own redemption of a reward that asks for no message.
     */
    fun createNoInputRewardRedeemedNoticeItem(redemption: Redemption, channelPointsImageUrl: String?): ChatAdapterItem {
        // Neither user nor time is known here, so both are 0, and the item has no body.
        val notice = context.getString(R.string.chat_reward_redeemed_by_you, redemption.reward.title, redemption.reward.cost.toString())
        return UserNoticeRecyclerItem(0, 0, notice, null, null)
    }

    /**
     * Only the notice, the channel, its display name, the colors and the listener reach the
     * sub-notice factory.
     */
    fun createSubNoticeMessageItem(
        notice: ChatSubscriptionNotice,
        channelId: Int,
        channelDisplayName: String?,
        creatorColor: Int?,
        nameColor: Int,
        listener: IClickableUsernameSpanListener?,
        backgroundColorRes: Int?,
        chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>,
        followerEmotes: Set<EmoteModel.WithOwner>
    ): ChatAdapterItem? = subNoticeChatMessageFactory.createSubNoticeMessageItem(
        notice, channelId, channelDisplayName, creatorColor, nameColor, listener
    )

    /**
     * A gift of rewards to the chat: the notice's own text, under the creator's color.
     */
    fun createRewardGiftMessageItem(notice: ChatRewardGiftNotice, creatorColor: Int?): ChatAdapterItem {
        val chatMessage = ChatMessageDelegate(notice.chatMessage)
        // Channel 0 is passed, so cheers resolve through bitsChannelId when set, else channel 0;
        // the text stands as the notice line with no body.
        val text = body(chatMessage, 0, null, false, WebViewSource.Chat, null, null)
        return UserNoticeRecyclerItem(chatMessage.userId, chatMessage.timestampSeconds, text, null, creatorColor)
    }

    /**
     * A message an extension sent to chat, its name in the extension's color.
     */
    fun createExtensionGeneratedMessageItem(
        channelId: Int,
        message: ExtensionMessageKt,
        listener: IClickableUsernameSpanListener?
    ): ChatAdapterItem {
        val chatMessage = message.chatMessage
        // The extension's chatColor takes the place of a user name color. Badges show, time does
        // not, and with no message id or dispatchers only the name can react to taps.
        val text = SpannableStringBuilder(messagePrefix(chatMessage, false, true, message.chatColor, channelId, listener))
            .append(body(chatMessage, channelId, null, false, WebViewSource.Chat, null, null))
        return ChatMessageRecyclerItem(null, chatMessage.userId, chatMessage.timestampSeconds, text, null, rawText(chatMessage), deletedText, null, null, null)
    }

    /**
     * A chat message as one line of text (badges, name and body), for the floating messages shown
     * over a broadcast.
     */
    fun createFloatingChatMessage(
        messageInfo: ChatMessageInfo,
        channelId: Int,
        followerEmotes: Set<EmoteModel.WithOwner>
    ): Spanned {
        val chatMessage = ChatMessageDelegate(messageInfo)
        // The name color is the message's own, and the name cannot be tapped since no listener is
        // given.
        return SpannableStringBuilder(messagePrefix(chatMessage, false, true, messageInfo.nameColorARGB, channelId, null))
            .append(body(chatMessage, channelId, null, false, WebViewSource.Chat, null, null))
    }

    /**
     * A message of the chat history shown with an unban request: badges, the name in
     * [usernameColor] and the body.
     */
    fun createChatHistoryMessage(message: ChatHistoryMessage, usernameColor: Int, channelId: Int): Spanned =
        SpannableStringBuilder(messagePrefix(message, false, true, usernameColor, channelId, null))
            .append(body(message, channelId, null, false, WebViewSource.Chat, null, null))

    /**
     * The last message of a whisper thread as one line: the sender's name in [nameColor] and the
     * body, or the body alone for a thread row ([isThreadPreview]), whose title already names the
     * other participant.
     */
    fun createWhisperPreviewSpan(message: WhisperMessageModel, nameColor: Int, isThreadPreview: Boolean): Spanned {
        // No cheermotes helper and no filters: a cheer shows as plain text, such as "Cheer100",
        // and nothing is hidden.
        val body = chatMessageSpanFactory.messageBody(message.tokens, null, null, false, WebViewSource.Whisper, message.id, null)
        if (isThreadPreview) {
            return body
        }
        val builder = SpannableStringBuilder()
        // An empty display name falls back to the user name.
        val name = message.displayName.takeIf { it.isNotEmpty() } ?: message.username
        // Here the name is only colored; unlike username, it is neither bold nor tappable.
        builder.append(name, ForegroundColorSpan(nameColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder.append(": ").append(body)
    }

    private fun messagePrefix(
        chatMessage: ChatMessageInterface,
        showTimestamp: Boolean,
        showBadges: Boolean,
        nameColor: Int,
        channelId: Int,
        listener: IClickableUsernameSpanListener?
    ): CharSequence {
        // Example: with time and badges on, a message from "viewer" sent at 12:05 reads "12:05 " +
        // badge images + "viewer" + ": " + body.
        val prefix = SpannableStringBuilder()
        if (showTimestamp) {
            prefix.append(chatMessageSpanFactory.timestamp(chatMessage.timestampSeconds))
        }
        if (showBadges) {
            prefix.append(chatMessageSpanFactory.badges(chatMessage.badges))
        }
        prefix.append(chatMessageSpanFactory.username(chatMessage, nameColor, channelId, listener))
        // A /me action reads as a sentence about its sender.
        prefix.append(if (chatMessage.isAction) " " else ": ")
        return prefix
    }

    /**
     * bitsChannelId ?: channelId picks the cheermote channel. chatItemClickEventDispatcher
     * defaults to null, so callers that omit it get emotes that cannot be tapped.
     */
    private fun body(
        chatMessage: ChatMessageInterface,
        channelId: Int,
        chatFiltersSettings: ChatFiltersSettings?,
        censor: Boolean,
        webViewSource: WebViewSource,
        messageId: String?,
        clickSubject: PublishSubject<ChatMessageClickedEvents>?,
        chatItemClickEventDispatcher: EventDispatcher<ChatItemClickEvent>? = null
    ): Spanned = chatMessageSpanFactory.messageBody(
        chatMessage.tokens,
        cheermotesProvider.getCachedCheermotesHelper(bitsChannelId ?: channelId),
        chatFiltersSettings,
        censor,
        webViewSource,
        messageId,
        clickSubject,
        // A tapped emote opens its card, with the message it was in.
        chatItemClickEventDispatcher?.let { dispatcher -> { emoteId: String -> dispatcher.pushEvent(ChatItemClickEvent.EmoteClickEvent(emoteId, chatMessage)) } }
    )

    /**
     * The message as the sender typed it (what a long press copies).
     */
    private fun rawText(chatMessage: ChatMessageInterface): String =
        chatMessageSpanFactory.messageBody(chatMessage.tokens, null, null, false, WebViewSource.Chat, null, null).toString()

    /**
     * Makes factories for a given context (screens outside the chat graph: whisper lists and
     * notifications).
     */
    class Factory @Inject constructor(
        private val chatController: ChatController,
        private val cheermotesProvider: CheermotesProvider,
        private val chatClearGlideResourcesExperiment: ChatClearGlideResourcesExperiment,
        private val chatMessageSpanFactory: ChatMessageSpanFactory,
        private val subNoticeSpannableFactory: SubNoticeSpannableFactory,
        private val creatorGoalsExperiment: CreatorGoalsExperiment,
        private val experimentHelper: ExperimentHelper,
        private val chatMessageTokenizer: ChatMessageTokenizerWrapper
    ) {
        // Each created factory gets its own SubNoticeChatMessageFactory built on the same context.
        fun create(context: ContextWrapper): ChatMessageFactory = ChatMessageFactory(
            context,
            chatController,
            cheermotesProvider,
            chatClearGlideResourcesExperiment,
            chatMessageSpanFactory,
            SubNoticeChatMessageFactory(context, subNoticeSpannableFactory, creatorGoalsExperiment, chatMessageSpanFactory),
            experimentHelper,
            chatMessageTokenizer
        )
    }
}
