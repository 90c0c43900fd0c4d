/*
 * Turns two steps of the subscription flow into analytics events. Each method packs channel data
 * into a property map and hands it to AnalyticsTracker.trackEvent under a fixed event name. Null
 * arguments are stored in the map as null values and are not left out.
 */
package tv.twitch.android.shared.subscriptions.web

import javax.inject.Inject

import tv.twitch.android.shared.analytics.AnalyticsTracker

class WebSubscriptionTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
    fun subscriptionFlowStart(referrer: SubscriptionInfoDialog.Referrer?, channel: String?, channelId: Int?) {
        val TRACKING_PROP_REFERRER_LINK = "referrer_link"
        val TRACKING_PROP_CHANNEL_ID = "channel_id"
        val TRACKING_PROP_CHANNEL = "channel"
        // A null referrer gives a null referrer_link entry.
        val eventProperties = hashMapOf(
                TRACKING_PROP_REFERRER_LINK to referrer?.referrerString,
                TRACKING_PROP_CHANNEL_ID to channelId,
                TRACKING_PROP_CHANNEL to channel)

        analyticsTracker.trackEvent("subscription_flow_start", eventProperties)
    }

    /**
     * Called from SubscriptionWebViewFragment.show() only when a channel name is present.
     */
    fun subscriptionPaymentPrompt(channel: String?, channelId: Int?) {
        val TRACKING_PROP_CHANNEL_ID = "channel_id"
        val TRACKING_PROP_CHANNEL = "channel"
        val eventProperties = hashMapOf(
                TRACKING_PROP_CHANNEL_ID to channelId,
                TRACKING_PROP_CHANNEL to channel)

        analyticsTracker.trackEvent("subscription_payment_prompt", eventProperties)
    }
}
