package tv.twitch.android.shared.chat.chatsource

/**
 * Hears a tap on a chatter's name in a chat message.
 */
interface IClickableUsernameSpanListener {
    fun onClick(
        messageId: Int,
        username: String,
        displayName: String,
        userId: String?,
        channelId: String?,
        badgeCount: Int
    )
}
