/*
 * Records analytics events for push notifications: received messages, clicks, dismissals, the
 * notifications-disabled dialog and changes to the device's notification permissions. Click and
 * dismiss events share a property map built by createCommonProperties, and the click event then
 * adds the event, thread and video ids. Permission tracking compares the current system state with
 * the per-key snapshot kept on TwitchAccountManager. When any value differs, it sends a full
 * notification_permissions event and then writes the updated snapshot back.
 */
package tv.twitch.android.shared.notifications.impl

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel

class PushNotificationTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    private val accountManager: TwitchAccountManager
) : IPushNotificationTracker {

    companion object {
        /**
         * Turns platform channel ids into the property names used in the notification_permissions
         * event; channels whose ids are not listed here are left out of that event.
         */
        private val idToTrackingStringMap = mapOf(
            PushNotificationChannel.LIVE_CHANNEL_ID.id to "android_live",
            PushNotificationChannel.VIDEO_CHANNEL_ID.id to "android_video",
            PushNotificationChannel.EVENTS_CHANNEL_ID.id to "android_events",
            PushNotificationChannel.LIVE_REC_CHANNEL_ID.id to "android_live_rec",
            PushNotificationChannel.ONGOING_CHANNEL_ID.id to "android_ongoing"
        )
    }

    /**
     * Unlike the click and dismiss events, this event carries only the id and the type, with no
     * channel or report fields.
     */
    override fun trackMessageReceived(id: String, notificationType: String) {
        val props = HashMap<String, Any>()
        props["notification_id"] = id
        props["notification_type"] = notificationType
        analyticsTracker.trackEvent("message_received_client", props)
    }

    override fun trackDismissInteraction(notificationType: String, notificationId: String?, channelId: Int?) {
        // Dismissals are never reports, so is_report is always sent as "false" here.
        val props = createCommonProperties(notificationType, notificationId, channelId, false)
        analyticsTracker.trackEvent("push_notification_dismiss", props)
    }

    override fun trackPushNotificationInteraction(
        notificationType: String,
        notificationId: String?,
        channelId: Int?,
        eventId: String?,
        threadId: String?,
        videoId: String?,
        isReport: Boolean
    ) {
        val props = createCommonProperties(notificationType, notificationId, channelId, isReport)
        // These keys are always written, even when the value is null, so every click event has the
        // same set of property names.
        props["event_id"] = eventId
        props["thread_id"] = threadId
        props["video_id"] = videoId
        analyticsTracker.trackEvent("push_notification_click", props)
    }

    override fun trackNotificationsDisabledDialogShown() {
        pageViewTracker.pageView("notification_info_modal")
    }

    /**
     * Every call reads the system state, but the analytics event and the write-back only happen
     * when some value differs from the stored snapshot. For example, if nothing is stored yet, the
     * lookup returns null, null != true, and so the first call always tracks and stores.
     */
    override fun trackNotificationPermissionsIfChanged(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        var shouldStoreSettings = false
        val platformNotificationSettings = accountManager.osNotificationSettings
        val isEnabled = manager.areNotificationsEnabled()
        // all_notifications is the app-wide switch that the user controls in system settings, kept
        // apart from any per-channel entries.
        if (platformNotificationSettings["all_notifications"] != isEnabled) {
            platformNotificationSettings["all_notifications"] = isEnabled
            shouldStoreSettings = true
        }
        // Notification channels exist only from Android O onward; on older versions only the
        // app-wide flag is compared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = manager.notificationChannels
            notificationChannels.forEach {
                val isImportanceEnabled = it.importance != NotificationManager.IMPORTANCE_NONE
                // The snapshot is keyed by raw channel id and includes every channel the system
                // returns, not only those in idToTrackingStringMap. A channel counts as enabled
                // unless its importance is IMPORTANCE_NONE.
                if (platformNotificationSettings[it.id] != isImportanceEnabled) {
                    platformNotificationSettings[it.id] = isImportanceEnabled
                    shouldStoreSettings = true
                }
            }
        }
        // The event is sent before the snapshot is saved; the event reads the system again rather
        // than reading this map.
        if (shouldStoreSettings) {
            trackNotificationPermissions(context)
            accountManager.setOsNotificationSettings(platformNotificationSettings)
        }
    }

    private fun createCommonProperties(
        notificationType: String?,
        notificationId: String?,
        channelId: Int?,
        isReport: Boolean
    ): MutableMap<String, String?> {
        val props = mutableMapOf<String, String?>()
        props["notification_type"] = notificationType
        props["notification_id"] = notificationId
        // The channel id is sent as text, or as null when it is absent, so the map holds String?
        // values only.
        props["channel_id"] = channelId?.toString()
        props["is_report"] = isReport.toString()
        return props
    }

    /**
     * Builds the reported settings from scratch every time, so the event describes the full
     * current state rather than only the keys that changed.
     */
    private fun trackNotificationPermissions(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationSettings: MutableMap<String, Any> = HashMap()
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        notificationSettings["all_notifications"] = isEnabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = notificationManager.notificationChannels
            notificationChannels.forEachIndexed { _, notificationChannel ->
                val channelId = idToTrackingStringMap[notificationChannel.id]
                // Channels that have no tracking name are skipped, which keeps debug and other
                // channels out of the event.
                if (channelId != null) {
                    notificationSettings[channelId] = notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
                }
            }
        }
        analyticsTracker.trackEvent("notification_permissions", notificationSettings)
    }
}
