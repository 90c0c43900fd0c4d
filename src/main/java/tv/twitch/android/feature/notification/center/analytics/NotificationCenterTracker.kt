/*
 * Reports notification center analytics through two channels. Page views and the long-press and
 * dismiss interactions go to PageViewTracker, while button clicks and per-notification actions go
 * to AnalyticsTracker as string-keyed property maps. Each method builds its payload from the given
 * notification and the companion constants and sends it at once; no state is kept between calls,
 * so they can run in any order.
 */
package tv.twitch.android.feature.notification.center.analytics

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.notifications.OnsiteNotificationModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class NotificationCenterTracker @Inject constructor(private val pageViewTracker: PageViewTracker, private val accountManager: TwitchAccountManager, private val analyticsTracker: AnalyticsTracker) {
    fun trackPageViewed() {
        pageViewTracker.pageView(PAGE_NAME)
    }

    fun trackMarkAllReadClicked() {
        val properties = mapOf(
            ACTION_KEY to MARK_ALL_READ_ACTION
        )
        analyticsTracker.trackEvent(INTERACTION_EVENT_NAME, properties)
    }

    fun trackSettingsClicked() {
        val properties = mapOf(
            ACTION_KEY to SETTINGS_ACTION
        )
        analyticsTracker.trackEvent(INTERACTION_EVENT_NAME, properties)
    }

    /**
     * The action string is passed through unchanged, and the id and type are copied from the
     * model, so a null id or type goes into the map as null.
     */
    fun trackNotificationInteraction(notification: OnsiteNotificationModel, action: String) {
        val properties = mapOf(
            NOTIFICATION_ID_KEY to notification.id,
            NOTIFICATION_TYPE_KEY to notification.type,
            ACTION_KEY to action
        )
        analyticsTracker.trackEvent(NOTIFICATION_INTERACTION_EVENT_NAME, properties)
    }

    fun trackNotificationLongPress(notification: OnsiteNotificationModel, position: Int) {
        // The creator's userId is parsed as an Int to use as friendId. If there is no first
        // creator, or its id is not numeric (for example "abc"), toIntOrNull gives null and the
        // signed-in user's id is sent instead, while displayName stays null.
        pageViewTracker.uiInteraction(
            pagename = PAGE_NAME,
            interaction = LONG_PRESS_ACTION,
            contentType = MOST_RECENT_CONTENT_TYPE,
            element = NOTIFICATION_CUSTOM_KEY,
            displayName = notification.getFirstCreator()?.userName,
            message = notification.body,
            index = position,
            friendId = notification.getFirstCreator()?.userId?.toIntOrNull() ?: accountManager.getUserId()
        )
    }

    /**
     * Sends the same payload as the long-press event, with only the interaction name changed to
     * the dismiss value.
     */
    fun trackNotificationDismiss(notification: OnsiteNotificationModel, position: Int) {
        pageViewTracker.uiInteraction(
            pagename = PAGE_NAME,
            interaction = DISMISS_ACTION,
            contentType = MOST_RECENT_CONTENT_TYPE,
            element = NOTIFICATION_CUSTOM_KEY,
            displayName = notification.getFirstCreator()?.userName,
            message = notification.body,
            index = position,
            friendId = notification.getFirstCreator()?.userId?.toIntOrNull() ?: accountManager.getUserId()
        )
    }

    /**
     * Event names, property keys and values shared by both tracking channels.
     */
    companion object {
        private const val INTERACTION_EVENT_NAME = "notification_center_interaction"
        private const val NOTIFICATION_INTERACTION_EVENT_NAME = "notification_interaction"
        private const val PAGE_NAME = "notifications"
        private const val NOTIFICATION_ID_KEY = "notification_id"
        private const val NOTIFICATION_TYPE_KEY = "notification_type"
        private const val ACTION_KEY = "action"
        private const val MARK_ALL_READ_ACTION = "mark_all_read"
        private const val SETTINGS_ACTION = "settings_click"
        private const val LONG_PRESS_ACTION = "long_press"
        private const val DISMISS_ACTION = "dismiss"
        private const val MOST_RECENT_CONTENT_TYPE = "most_recent"
        private const val NOTIFICATION_CUSTOM_KEY = "notification_cell"
    }
}
