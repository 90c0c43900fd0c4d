/*
 * Sealed ban and unban notifications, each pairing the affected user's id with the channel where
 * the action applied.
 */
package tv.twitch.android.shared.chat.events

sealed class ChatRoomNotificationEvent(open val userId: Int, open val channelId: Int) {
    data class UserBannedEvent(override val userId: Int, override val channelId: Int) :
        ChatRoomNotificationEvent(userId, channelId)
    data class UserUnbannedEvent(override val userId: Int, override val channelId: Int) :
        ChatRoomNotificationEvent(userId, channelId)
}
