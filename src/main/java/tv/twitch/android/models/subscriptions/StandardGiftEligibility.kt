package tv.twitch.android.models.subscriptions

/**
 * Whether a chat user can be gifted a subscription to the channel, and the product that would be
 * gifted (null when there is none).
 */
data class StandardGiftEligibility(
    val canReceiveGift: Boolean,
    val eligibleProductId: String?
)
