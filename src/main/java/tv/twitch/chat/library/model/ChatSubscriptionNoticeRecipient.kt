/*
 * Both names may be null, but the Int user ID is never null.
 */
package tv.twitch.chat.library.model

data class ChatSubscriptionNoticeRecipient(
    val userName: String?,
    val displayName: String?,
    val userId: Int,
)
