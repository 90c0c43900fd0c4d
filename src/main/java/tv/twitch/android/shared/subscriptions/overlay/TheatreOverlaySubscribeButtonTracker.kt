/*
 * Sends analytics events for the theatre overlay subscribe upsell under the name
 * mobile_subs_upsell. bind stores the channel id and timeout duration, and every later trackEvent
 * call attaches them; before bind, both are sent as null. Each event also carries an upsell id
 * passed in by the caller, such as one from generateUpsellId.
 */
package tv.twitch.android.shared.subscriptions.overlay

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Tracks the upsell events of the theatre overlay subscribe button.
 */
class TheatreOverlaySubscribeButtonTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    /**
     * Each constant fixes the action plus either an action detail or a button label. Whichever
     * field is left unset is sent as null.
     */
    enum class TrackingEvent(val action: String, val actionDetails: String? = null, val buttonCta: String? = null) {
        UPSELL_LOADED("load", buttonCta = "Subscribe"),
        USER_SWIPES_DOWN_TO_DISMISS("dismiss", actionDetails = "user_swipe"),
        USER_CLICKS_DISMISS_ICON("dismiss", actionDetails = "user_click_x"),
        TRACKING_DISMISSES_AFTER_TIMEOUT("dismiss", actionDetails = "client_timeout"),
        DISMISSED_DUE_TO_PIP_MODE("dismiss", actionDetails = "pip_mode_start"),
        USER_CLICKS_SUBSCRIBE("click", buttonCta = "Subscribe")
    }

    private var channelId: Int? = null
    private var timeoutDuration: Float? = null

    /**
     * Returns a random UUID string, a new one on each call.
     */
    fun generateUpsellId(): String {
        return UUID.randomUUID().toString()
    }

    fun bind(channelId: Int, timeoutDuration: Float) {
        this.channelId = channelId
        this.timeoutDuration = timeoutDuration
    }

    fun trackEvent(
        trackingEvent: TrackingEvent,
        upsellId: String,
    ) {
        // is_subscribed is always false here, and user_id is filled from the bound channelId.
        analyticsTracker.trackEvent(
            "mobile_subs_upsell", mapOf(
                "user_id" to channelId,
                "upsell_id" to upsellId,
                "action" to trackingEvent.action,
                "action_details" to trackingEvent.actionDetails,
                "is_subscribed" to false,
                "button_cta" to trackingEvent.buttonCta,
                "timeout_duration" to timeoutDuration
            )
        )
    }

    companion object
}
