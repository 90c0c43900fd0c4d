package tv.twitch.android.shared.notifications.pub

import android.content.Context

interface IPushNotificationTracker {
    fun trackDismissInteraction(
        notificationId: String,
        notificationType: String,
        position: Int?
    )

    /**
     * The listener calls this for every message that has both an id and a type, including ones it
     * later drops without showing.
     */
    fun trackMessageReceived(notificationId: String, notificationType: String)

    fun trackNotificationPermissionsIfChanged(context: Context)

    fun trackNotificationsDisabledDialogShown()

    fun trackPushNotificationInteraction(
        notificationId: String,
        notificationType: String,
        position: Int? = null,
        destinationType: String? = null,
        destinationId: String? = null,
        destinationKey: String? = null,
        isDismissed: Boolean = false
    )
}
