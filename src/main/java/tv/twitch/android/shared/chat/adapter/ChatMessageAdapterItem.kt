package tv.twitch.android.shared.chat.adapter

import tv.twitch.android.provider.chat.ChatAdapterItem

/**
 * A chat item that shows one user's message: moderation can delete it, and a censored part of
 * it can be revealed.
 */
interface ChatMessageAdapterItem : ChatAdapterItem {
    val messageId: String?

    /**
     * The message was deleted; with [hasModAccess] its text stays readable.
     */
    fun markAsDeleted(hasModAccess: Boolean)

    fun revealCensoredMessage()

    fun updateMessage(message: CharSequence)
}
