/*
 * Stores a 30-day subscription count with the millisecond timestamp of its request.
 */
package tv.twitch.android.models.subscriptions

data class UserSubscriptionCountCacheModel(
    val numberOfSubscriptionsInLast30Days: Int,
    val lastRequestTimestampMillis: Long,
)
