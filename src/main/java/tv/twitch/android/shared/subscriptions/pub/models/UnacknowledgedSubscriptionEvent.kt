package tv.twitch.android.shared.subscriptions.pub.models

import java.util.Date

/**
 * One subscription whose state (e.g. on hold after a failed renewal) the user has not seen yet.
 */
data class UnacknowledgedSubscriptionEvent(
    val channelId: String,
    val channelName: String,
    val channelLogin: String,
    val productId: String,
    val subscriptionId: String,
    val state: State,
    val endDate: Date?
) {
    enum class State {
        Active,
        WillNotRenew,
        Cancelled,
        OnHold,
        Unknown
    }
}
