/*
 * Adapts a chat history entry to ChatMessageInterface, returning the constructor's user id, names,
 * badges and tokens through the interface getters. nameColor stays a separate nullable property.
 */
package tv.twitch.android.provider.chat.model

import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.ChatMessageInterface

class ChatHistoryMessage(
    private val userId: Int,
    private val userName: String,
    private val displayName: String,
    val nameColor: String?,
    private val badges: List<MessageBadge>,
    private val tokens: List<MessageToken>
) : ChatMessageInterface {
    override fun getUserId(): Int = userId
    override fun getUserName(): String = userName
    override fun getDisplayName(): String = displayName
    override fun getBadges(): List<MessageBadge> = badges
    override fun getTokens(): List<MessageToken> = tokens

    /**
     * No timestamp is stored, so this always reports 0 seconds.
     */
    override fun getTimestampSeconds(): Int = 0

    /**
     * These three flags are fixed to false for every history entry, whatever its tokens contain.
     */
    override fun isDeleted(): Boolean = false
    override fun isAction(): Boolean = false
    override fun isSystemMessage(): Boolean = false
}
