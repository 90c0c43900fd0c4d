/*
 * Pairs a channel id with subscribed and ad-free flags.
 */
package tv.twitch.android.models.subscriptions

data class SubscriptionStatusModel(
    val channelId: Int,
    val isSubscribed: Boolean,
    val isAdFree: Boolean,
)
