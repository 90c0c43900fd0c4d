/*
 * Wraps the notification-center GraphQL calls. It can fetch a user's onsite notifications page by
 * page, fetch an unseen-count summary, mark notifications viewed or read, and delete one
 * notification. Listed notifications go through the injected parser and reach the caller's
 * callback, while the summary comes back as an RxJava Single. Both queries send the same fixed
 * capability list from the companion object.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.OnsiteNotificationModelParser
import tv.twitch.android.models.notifications.OnsiteNotificationResponse
import tv.twitch.android.models.notifications.OnsiteNotificationSummary
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlEmptyCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi
import tv.twitch.gql.DeleteOnsiteNotificationMutation
import tv.twitch.gql.OnsiteNotificationsForUserQuery
import tv.twitch.gql.OnsiteNotificationsSummaryQuery
import tv.twitch.gql.ReadOnsiteNotificationMutation
import tv.twitch.gql.ViewedOnsiteNotificationMutation
import tv.twitch.gql.type.DeleteNotificationInput
import tv.twitch.gql.type.OnsiteNotificationsCapability
import tv.twitch.gql.type.ReadNotificationsInput

class NotificationCenterApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val onsiteNotificationModelParser: OnsiteNotificationModelParser,
) : NotificationCenterApi {

    override fun getNotifications(
        userId: String,
        cursor: String?,
        limit: Int?,
        language: String?,
        callback: GraphQlCallback<in OnsiteNotificationResponse>
    ) {
        // Null arguments become absent optionals, so the query leaves out those variables instead
        // of sending explicit nulls.
        val maybeLimit = Optional.presentIfNotNull(limit)
        val maybeCursor = Optional.presentIfNotNull(cursor)
        val maybeLanguage = Optional.presentIfNotNull(language)

        val query =
            OnsiteNotificationsForUserQuery(user = Optional.Present(userId), limit = maybeLimit, cursor = maybeCursor, language = maybeLanguage, capabilities = Optional.Present(capabilities))
        graphQlService.query(
            query,
            callback,
            {
                // Set inside the map lambda whenever any edge's fragment is unread. It stays false
                // when the edge list is null or empty.
                var containsUnreadNotifications = false
                // A null user, notifications or edges anywhere in the chain gives an empty list
                // instead of failing.
                val getNotificationsMapped =
                    it.user?.notifications?.edges?.map { edge ->
                        if (!edge.node.onsiteNotificationFragment.isRead) {
                            containsUnreadNotifications = true
                        }
                        onsiteNotificationModelParser
                            .parseOnsiteNotificationModel(edge.node.onsiteNotificationFragment)
                    } ?: emptyList()

                // The next-page cursor comes from the last edge. For example, edges with cursors
                // a, b, c give c, and no edges give null.
                val cursor = it.user?.notifications?.edges?.lastOrNull()?.cursor
                OnsiteNotificationResponse(
                    cursor = cursor,
                    notifications = getNotificationsMapped,
                    hasUnreadNotifications = containsUnreadNotifications
                )
            })
    }

    /**
     * Unlike getNotifications, this returns a Single. A missing summary gives a null lastSeenAt
     * and an unseen count of 0.
     */
    override fun getNotificationsSummary(userId: String): Single<OnsiteNotificationSummary> =
            graphQlService.singleForQuery(OnsiteNotificationsSummaryQuery(Optional.Present(userId), Optional.Present(
                    capabilities)), {
        OnsiteNotificationSummary(
            it.user?.notifications?.summary?.lastSeenAt,
            it.user?.notifications?.summary?.unseenCount ?: 0
        )
    })

    /**
     * Results go to an empty callback and the mapper returns nothing, so callers get no success or
     * failure signal.
     */
    override fun markNotificationsViewed() {
        graphQlService.mutate(ViewedOnsiteNotificationMutation(), GraphQlEmptyCallback()) {

        }
    }

    /**
     * Hands the callback the count of notifications the server reports as marked read. The mapper
     * gives null when readNotifications is absent.
     */
    override fun markNotificationsRead(
        notificationIds: List<String>,
        callback: GraphQlCallback<in Int>
    ) {
        graphQlService.mutate(
            ReadOnsiteNotificationMutation(
                ReadNotificationsInput(ids = notificationIds)
            ),
            callback
        ) {
            // Null when the mutation response has no readNotifications object.
            it.readNotifications?.count
        }
    }

    /**
     * The mapper ignores the mutation data, so on success the callback gets only Unit.
     */
    override fun deleteNotification(
        notificationId: String,
        callback: GraphQlCallback<in Unit>
    ) {
        graphQlService.mutate(
            DeleteOnsiteNotificationMutation(
                input = DeleteNotificationInput(id = notificationId)
            ),
            callback
        ) {

        }
    }

    companion object {
        /**
         * Notification kinds the client declares it can handle. The list is sent unchanged with
         * both the list query and the summary query.
         */
        private val capabilities = listOf(
            OnsiteNotificationsCapability.HOMEPAGE,
            OnsiteNotificationsCapability.CHANNEL_PAGE,
            OnsiteNotificationsCapability.NOTIFICATION_SETTINGS_PAGE,
            OnsiteNotificationsCapability.BROADCASTER_DASHBOARD,
            OnsiteNotificationsCapability.BROWSE_GAME,
            OnsiteNotificationsCapability.EXTERNAL_LINK,
            OnsiteNotificationsCapability.AFFILIATE_INVITE,
            OnsiteNotificationsCapability.COMMUNITY_GUIDELINES_CHANGE,
            OnsiteNotificationsCapability.DROPS_AVAILABLE,
            OnsiteNotificationsCapability.HOT_CLIP,
            OnsiteNotificationsCapability.HOT_CLIP_FOLLOWER,
            OnsiteNotificationsCapability.SMART_ANNOUNCEMENT,
            OnsiteNotificationsCapability.SUB_GIFT_RECEIVED,
            OnsiteNotificationsCapability.VOD_UPLOAD,
            OnsiteNotificationsCapability.VOD_COMMENT,
            OnsiteNotificationsCapability.VOD_COMMENT_MOD,
            OnsiteNotificationsCapability.VOD_COMMENT_REPLY,
        )
    }
}
