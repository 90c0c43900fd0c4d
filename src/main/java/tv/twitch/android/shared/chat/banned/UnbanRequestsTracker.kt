/*
 * Sends analytics events for opening the unban-request form and submitting it. Each event carries
 * the current user id and the channel id, and the submit event also carries the message text.
 */
package tv.twitch.android.shared.chat.banned

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AnalyticsTracker

class UnbanRequestsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val accountManager: TwitchAccountManager
) {
    fun trackUnbanRequestFormOpened(channelId: String) {
        // The user id is turned into a string before it goes into the parameter map.
        val params: MutableMap<String, Any> = mutableMapOf(
            KEY_USER_ID to accountManager.userId.toString(),
            KEY_CHANNEL_ID to channelId
        )

        analyticsTracker.trackEvent(ACTION_REQUEST_FORM_OPENED, params)
    }

    fun trackUnbanRequestSubmitted(channelId: String, message: String) {
        val params: MutableMap<String, Any> = mutableMapOf(
            KEY_USER_ID to accountManager.userId.toString(),
            KEY_CHANNEL_ID to channelId,
            KEY_CUSTOM_MESSAGE to message
        )

        analyticsTracker.trackEvent(ACTION_REQUEST_SUBMITTED, params)
    }

    companion object {
        private const val KEY_CHANNEL_ID = "channel_id"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_CUSTOM_MESSAGE = "custom_message"

        /**
         * These event names are fixed strings. Changing them would split the data from earlier
         * events.
         */
        private const val ACTION_REQUEST_FORM_OPENED =
            "client_unban_request_form_open"
        private const val ACTION_REQUEST_SUBMITTED =
            "client_unban_request_submit"
    }
}
