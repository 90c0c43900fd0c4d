package tv.twitch.android.models.subscriptions

/**
 * The channel a subscription is bought for.
 */
data class SubscriptionChannelModel(
    val id: Int,
    val name: String,
    val displayName: String
)
