package tv.twitch.android.shared.chat.adapter

import tv.twitch.android.core.adapters.ScrolledBackListener
import tv.twitch.android.provider.chat.ChatAdapterItem

/**
 * The list of a chat's items (messages, notices, system lines) that a chat view shows.
 */
interface ChatAdapter {
    fun addMessage(item: ChatAdapterItem)

    fun addMessages(items: List<ChatAdapterItem>)

    /**
     * Replaces the newest item when it is a system message (or, with [force], whatever it is);
     * otherwise adds [item].
     */
    fun replaceLastSystemMessage(item: ChatAdapterItem, force: Boolean = false)

    fun clearMessage(messageId: String)

    fun clearMessagesFromUser(channelId: Int, userId: Int)

    fun clearMessages()

    fun revealCensoredMessage(messageId: String)

    /**
     * Shows [message] again in the row of [messageId] (a deleted message the user tapped).
     */
    fun updateMessage(messageId: String, message: CharSequence)

    /**
     * Moderators see what deleted messages said.
     */
    fun setModAccess(hasModAccess: Boolean)

    fun setScrolledBackListener(listener: ScrolledBackListener?)

    fun tearDown()
}
