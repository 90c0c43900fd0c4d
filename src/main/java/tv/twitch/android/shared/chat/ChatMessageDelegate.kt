/*
 * Adapts an SDK ChatMessageInfo to the ChatMessageInterface that the chat list reads. Names, ids,
 * timestamp and flags are read straight from the info on every call. Badges and tokens go through
 * one ChatMessageParser shared by all instances and are then kept.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.ChatMessageInterface
import tv.twitch.chat.ChatMessageInfo

/**
 * A live chat message of the SDK as the chat list reads it; its badges and tokens are parsed on
 * first use.
 */
class ChatMessageDelegate(private val messageInfo: ChatMessageInfo) : ChatMessageInterface {
    /**
     * Kotlin's default lazy is synchronized, so a first read from two threads still parses once.
     * Every later call returns the same list.
     */
    private val parsedBadges: List<MessageBadge> by lazy { parser.badges(messageInfo.badges) }
    private val parsedTokens: List<MessageToken> by lazy { parser.tokens(messageInfo.tokens) }

    override fun getBadges(): List<MessageBadge> = parsedBadges

    override fun getTokens(): List<MessageToken> = parsedTokens

    override fun getDisplayName(): String? = messageInfo.displayName

    override fun getTimestampSeconds(): Int = messageInfo.timestamp

    override fun getUserId(): Int = messageInfo.userId

    override fun getUserName(): String? = messageInfo.userName

    override fun isAction(): Boolean = messageInfo.flags.action

    override fun isDeleted(): Boolean = messageInfo.flags.deleted

    /**
     * The system flag comes from the sender's userMode, unlike action and deleted, which come from
     * the message flags.
     */
    override fun isSystemMessage(): Boolean = messageInfo.userMode.system

    private companion object {
        /**
         * Held in the companion, so one parser serves every message instead of one per message.
         */
        val parser = ChatMessageParser()
    }
}
