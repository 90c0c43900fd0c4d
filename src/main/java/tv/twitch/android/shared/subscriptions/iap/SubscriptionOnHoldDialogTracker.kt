/*
 * Sends analytics for the on-hold subscription alert dialog, all under one event name. Every event
 * carries a dialog id kept in this tracker, which ties a serve event to the later show, update and
 * dismiss events. A caller serves, then reports interactions, then resets the id before the next
 * dialog so its events get a fresh id.
 */
package tv.twitch.android.shared.subscriptions.iap

import java.util.UUID

import javax.inject.Inject

import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionEvent

class SubscriptionOnHoldDialogTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    companion object {
        private const val EVENT_NAME = "mobile_subs_alert_dialog"
    }

    /**
     * Created with the tracker and shared by every event until the reset method replaces it.
     * Events from two dialogs sent without a reset in between carry the same id.
     */
    private var dialogId = UUID.randomUUID().toString()

    fun trackServeEvent(subscriptionEvent: UnacknowledgedSubscriptionEvent) {
        // Events in any state other than on-hold are dropped without tracking.
        if (subscriptionEvent.state == UnacknowledgedSubscriptionEvent.State.OnHold) {
            val properties = hashMapOf(
                "type" to "on_hold",
                "action" to Action.Serve.actionString,
                "dialog_id" to dialogId,
                "origin_id" to subscriptionEvent.subscriptionId,
                "channel_id" to subscriptionEvent.channelId
            )

            analyticsTracker.trackEvent(EVENT_NAME, properties)
        }
    }

    /**
     * Sends no subscription or channel id, so these events link to their serve event only through
     * the shared dialog id.
     */
    fun trackInteractionEvent(action: Action) {
        val properties = hashMapOf(
            "type" to "on_hold",
            "action" to action.actionString,
            "dialog_id" to dialogId
        )

        analyticsTracker.trackEvent(EVENT_NAME, properties)
    }

    fun resetDialogId() {
        dialogId = UUID.randomUUID().toString()
    }

    enum class Action(val actionString: String) {
        Serve("serve"),
        Show("show"),
        UpdateClicked("click_update"),
        DismissClicked("click_dismiss")
    }
}
