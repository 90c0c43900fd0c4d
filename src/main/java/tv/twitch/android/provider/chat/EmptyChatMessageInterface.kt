/*
 * Gives ChatMessageInterface fallback answers so subclasses override only what they need: empty
 * lists, empty strings, zero numbers and false flags.
 */
package tv.twitch.android.provider.chat

import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken

abstract class EmptyChatMessageInterface : ChatMessageInterface {
    /**
     * Each call builds a new mutable list, so a caller that adds to it changes no other caller's
     * list.
     */
    override fun getBadges(): MutableList<MessageBadge> {
        return mutableListOf()
    }

    override fun getTokens(): MutableList<MessageToken> {
        return mutableListOf()
    }

    override fun getDisplayName(): String {
        return ""
    }

    /**
     * Zero is returned for both the timestamp and the user id unless a subclass overrides them.
     */
    override fun getTimestampSeconds(): Int {
        return 0
    }

    override fun getUserId(): Int {
        return 0
    }

    override fun getUserName(): String {
        return ""
    }

    override fun isAction(): Boolean {
        return false
    }

    override fun isDeleted(): Boolean {
        return false
    }

    override fun isSystemMessage(): Boolean {
        return false
    }
}
