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

    fun markNotificationsRead(notificationIds: List<String>, callback: GraphQlCallback<in Int>)

    /**
     * Null cursor, limit or language are left out of the query; results arrive through the callback
     * rather than a returned stream.
     */
    fun getNotifications(userId: String, cursor: String?, limit: Int?, language: String?, callback: GraphQlCallback<in OnsiteNotificationResponse>)

    fun deleteNotification(notificationId: String, callback: GraphQlCallback<in Unit>)

    fun getNotificationsSummary(channelId: String): Single<OnsiteNotificationSummary>
}
