package tv.twitch.android.shared.subscriptions.pub.models

/**
 * The user's subscriptions whose change of state was not yet shown to them.
 */
data class UnacknowledgedSubscriptionsResponse(
    val events: List<UnacknowledgedSubscriptionEvent>
)
