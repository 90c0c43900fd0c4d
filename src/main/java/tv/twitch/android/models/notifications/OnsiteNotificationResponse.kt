/*
 * Pairs a page of notifications with a nullable cursor and an unread flag.
 */
package tv.twitch.android.models.notifications

data class OnsiteNotificationResponse(
    var cursor: String? = null,
    var notifications: List<OnsiteNotificationModel>,
    var hasUnreadNotifications: Boolean)
