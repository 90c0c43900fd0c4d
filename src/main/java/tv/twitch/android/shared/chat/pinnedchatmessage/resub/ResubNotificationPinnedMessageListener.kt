package tv.twitch.android.shared.chat.pinnedchatmessage.resub

import tv.twitch.android.models.ResubNotification

/**
 * Told when the viewer taps the resub anniversary pinned message's action.
 */
interface ResubNotificationPinnedMessageListener {
    fun onResubPinnedMessageClicked(resubNotification: ResubNotification)
}
