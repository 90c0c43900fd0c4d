/*
 * Declares the analytics calls for push notifications; the FCM listener calls trackMessageReceived
 * with each push's id and type before deciding whether to show it.
 */
package tv.twitch.android.shared.notifications.pub

import android.content.Context

interface IPushNotificationTracker {
    fun trackDismissInteraction(
        notificationType: String,
        notificationId: String?,
        channelId: Int?
    )

    fun trackMessageReceived(notificationId: String, notificationType: String)

    fun trackNotificationPermissionsIfChanged(context: Context)

    fun trackNotificationsDisabledDialogShown()

    /**
     * The defaults let callers pass only type and id; isReportIssue stays false unless given.
     */
    fun trackPushNotificationInteraction(
        notificationType: String,
        notificationId: String?,
        channelId: Int? = null,
        eventId: String? = null,
        threadId: String? = null,
        videoId: String? = null,
        isReportIssue: Boolean = false
    )
}
