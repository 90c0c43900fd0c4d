/*
 * Records first-time chatter prompt activity as analytics events. Each public method maps one user
 * or client step to an action name and hands it to one private helper, which sends every event
 * under the same event name. Banner-related steps also attach the prompt message given at
 * construction, and redemption adds the user's typed message.
 */
package tv.twitch.android.shared.chat.firsttimechatter

import tv.twitch.android.shared.analytics.AnalyticsTracker

class FirstTimeChatterPromptTracker(private val analyticsTracker: AnalyticsTracker, private val promptMessage: String) {
    fun trackListRitualTokens(channelId: Int) {
        trackRitualTokenStatus(action = "eligibility_requested", channelId = channelId)
    }

    fun trackRequestRitualToken(channelId: Int) {
        trackRitualTokenStatus(
            action = "token_requested",
            channelId = channelId,
            properties = mutableMapOf("user_banner" to promptMessage)
        )
    }

    fun trackDismissRitualToken(channelId: Int) {
        trackRitualTokenStatus(
            action = "token_dismissed",
            channelId = channelId,
            properties = mutableMapOf("user_banner" to promptMessage)
        )
    }

    fun trackRedeemRitualToken(channelId: Int, message: String) {
        trackRitualTokenStatus(
            action = "token_redeemed",
            channelId = channelId,
            properties = mutableMapOf("user_banner" to promptMessage, "user_message" to message)
        )
    }

    /**
     * A fresh empty map is built for each call that passes no properties. The channel id and
     * action are written last, so they overwrite any same-named keys a caller supplied.
     */
    private fun trackRitualTokenStatus(action: String, channelId: Int, properties: MutableMap<String, Any?> = mutableMapOf()) {
        properties["channel_id"] = channelId
        properties["action"] = action
        analyticsTracker.trackEvent("nca_client_token_status", properties)
    }
}
