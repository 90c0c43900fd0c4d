/*
 * Pages through the signed-in user's on-site notifications 25 at a time. It keeps a cursor and an
 * end-of-list flag between calls and appends each filtered page to the BaseFetcher cache under one
 * key. fetchInitialData resets paging, marks notifications viewed, then requests the first page,
 * and later fetchNotifications calls continue from the stored cursor. A single in-flight flag
 * stops requests from overlapping. The response callback clears that flag before telling the
 * listener about success or failure.
 */
package tv.twitch.android.feature.notification.center.network

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.notification.center.model.OnsiteNotificationType
import tv.twitch.android.models.notifications.OnsiteNotificationModel
import tv.twitch.android.models.notifications.OnsiteNotificationResponse
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlEmptyCallback
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi

class NotificationFetcher @Inject constructor(private val api: NotificationCenterApi, private val accountManager: TwitchAccountManager) : BaseFetcher<String, OnsiteNotificationModel>(RefreshPolicy(REFRESH_TIME_MILLIS)) {
    /**
     * Once true, fetchNotifications does nothing until fetchInitialData resets it.
     */
    private var fetchedAllNotifications = false
    /**
     * A null cursor requests the first page. The cursor is replaced by every accepted success
     * response, even an empty one.
     */
    private var cursor: String? = null
    /**
     * This is updated only from non-empty pages, so an empty page leaves the previous value in
     * place.
     */
    var hasUnreadNotifications = false
        private set

    fun fetchInitialData(listener: NotificationsLoadedListener) {
        cursor = null
        fetchedAllNotifications = false
        markNotificationsViewed()
        fetchNotifications(listener)
    }

    fun fetchNotifications(listener: NotificationsLoadedListener) {
        // A call made while a request is in flight, or after the last page, returns without ever
        // calling the listener.
        if (fetchedAllNotifications || isRequestInFlight(NOTIFICATIONS_CACHE_KEY)) {
            return
        }
        setRequestInFlight(NOTIFICATIONS_CACHE_KEY, true)

        api.getNotifications(
            accountManager.getUserId().toString(),
            cursor,
            PAGE_SIZE,
            LocaleUtil.create().apiLanguageCodeFromLocale,
            createNotificationsListener(listener)
        )
    }

    private fun markNotificationsViewed() {
        api.markNotificationsViewed()
    }

    fun markNotificationRead(notificationModel: OnsiteNotificationModel) {
        notificationModel.id?.let {
            api.markNotificationsRead(listOf(it), GraphQlEmptyCallback())
        }
    }

    private fun createNotificationsListener(listener: NotificationsLoadedListener): GraphQlCallback<OnsiteNotificationResponse> {
        return object : GraphQlCallback<OnsiteNotificationResponse> {
            override fun onRequestSucceeded(response: OnsiteNotificationResponse) {
                // If the in-flight flag is no longer set, the response is dropped and the listener
                // is not called.
                if (!isRequestInFlight(NOTIFICATIONS_CACHE_KEY)) return
                cursor = response.cursor
                // An empty page ends paging and leaves the cache untouched, but the listener still
                // receives the response.
                if (response.notifications.isEmpty()) {
                    fetchedAllNotifications = true
                } else {
                    // A non-empty page with a null or "" cursor is the last one, but it is still
                    // filtered and cached.
                    if (cursor.isNullOrEmpty()) {
                        fetchedAllNotifications = true
                    }

                    // Notifications without a destination of an affiliate or drops type need a click action with a URL
                    val filteredNotifications: MutableList<OnsiteNotificationModel> = mutableListOf()
                    // Notifications with a destination are kept. Those without one are dropped if
                    // their type is unknown. AffiliateInvite and DropsAvailable are kept only when
                    // their last click action has a URL, so a click with a URL followed by one
                    // without is dropped. Every other known type is kept.
                    response.notifications.forEach { notification ->
                        if (notification.destination != null) {
                            filteredNotifications.add(notification)
                        } else {
                            OnsiteNotificationType.fromString(notification.type)?.let {
                                when (it) {
                                    OnsiteNotificationType.AffiliateInvite, OnsiteNotificationType.DropsAvailable -> {
                                        (notification.actions ?: emptyList()).lastOrNull { action ->
                                            action.isClick
                                        }?.also {
                                            if (it.url != null) {
                                                filteredNotifications.add(notification)
                                            }
                                        }
                                    }
                                    else -> filteredNotifications.add(notification)
                                }
                            }
                        }
                    }

                    // The listener sees the filtered list, which can be empty even though the page
                    // was not.
                    response.notifications = filteredNotifications
                    addCachedContent(NOTIFICATIONS_CACHE_KEY, filteredNotifications)
                    hasUnreadNotifications = response.hasUnreadNotifications
                }

                // The flag is cleared before the listener runs, so the listener can request the
                // next page right away.
                setRequestInFlight(NOTIFICATIONS_CACHE_KEY, false)
                listener.onNotificationsLoaded(response)
            }

            override fun onRequestFailed() {
                // The cursor is left unchanged on failure, so a retry requests the same page.
                setRequestInFlight(NOTIFICATIONS_CACHE_KEY, false)
                listener.onError()
            }
        }
    }

    companion object {
        private const val NOTIFICATIONS_CACHE_KEY = "notifications_cache_key"
        private const val PAGE_SIZE = 25
        /**
         * 30 seconds, which is 30000 ms, handed to the RefreshPolicy.
         */
        private val REFRESH_TIME_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }

    interface NotificationsLoadedListener {
        fun onNotificationsLoaded(response: OnsiteNotificationResponse)
        fun onError()
    }
}
