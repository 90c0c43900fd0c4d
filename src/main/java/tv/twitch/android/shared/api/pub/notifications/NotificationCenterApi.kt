package tv.twitch.android.shared.api.pub.notifications

import io.reactivex.Single
import tv.twitch.android.models.notifications.OnsiteNotificationResponse
import tv.twitch.android.models.notifications.OnsiteNotificationSummary
import tv.twitch.android.network.graphql.GraphQlCallback

interface NotificationCenterApi {
    /**
     * Returns nothing, so callers get no success or failure signal.
     */
    fun markNotificationsViewed()

    fun markNotificationsRead(notificationIds: List<String>, callback: GraphQlCallback<Int>)

    /**
     * limit may be null but cursor may not; results arrive through the callback rather than a
     * returned stream.
     */
    fun getNotifications(userId: String, filter: String, limit: Int?, cursor: String, callback: GraphQlCallback<OnsiteNotificationResponse>)

    fun deleteNotification(notificationId: String, callback: GraphQlCallback<Unit>)

    fun getNotificationsSummary(channelId: String): Single<OnsiteNotificationSummary>
}
