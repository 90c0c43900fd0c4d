/*
 * Outcome of a cancel call: success, or failure carrying a description.
 */
package tv.twitch.android.shared.subscriptions.pub.models

sealed class SubscriptionCancelResponse {
    object Success : SubscriptionCancelResponse()
    data class Failure(val description: String) : SubscriptionCancelResponse()
}
