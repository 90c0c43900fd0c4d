/*
 * Sends hype train analytics events through AnalyticsTracker, tagged with channel and train
 * identifiers that callers store in the mutable fields beforehand. A card interaction is always
 * recorded as a click action, and an approaching impression reports how many events remain.
 */
package tv.twitch.android.shared.hypetrain.analytics

import java.util.Date
import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching

class HypeTrainTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    companion object {
        const val APPROACHING_EVENT_NAME = "hype_train_approaching_impression"
        const val INTERACTION_EVENT_NAME = "hype_train_card_interaction"
    }

    /**
     * Must be set before tracking: while it is null, both methods send nothing.
     */
    var channelId: Int? = null
    var channelName: String? = null
    var hypeTrainId: String? = null

    fun trackInteraction(action: HypeTrainAction) {
        channelId?.let {
            val properties = mapOf(
                "server_time" to Date().time,
                "channel_id" to it.toString(),
                "train_id" to hypeTrainId,
                "action_name" to action.trackingValue,
                "action_type" to HypeTrainActionType.Click.trackingValue
            )
            analyticsTracker.trackEvent(INTERACTION_EVENT_NAME, properties)
        }
    }

    /**
     * Sent only when both channelId and channelName are set. The remaining count is the size of
     * eventToExpirationTime, so three entries report 3.
     */
    fun trackApproachingImpression(approaching: HypeTrainApproaching) {
        channelId?.let {
            channelName?.let { name ->
                val properties = mapOf(
                    "channel_id" to it.toString(),
                    "channel" to name,
                    "train_id" to approaching.approachingId,
                    "events_remaining_to_hype_train" to approaching.eventToExpirationTime.size
                )
                analyticsTracker.trackEvent(APPROACHING_EVENT_NAME, properties)
            }
        }
    }
}
