package tv.twitch.android.shared.subscriptions.pub.models.gifts

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

/**
 * One subscription product of a channel with the products its community gifts are bought through.
 */
data class CommunityGiftSubscriptionProductModel(
    val tier: SubscriptionProductTier,
    val emoteCount: Int,
    val canCommunityGift: Boolean,
    val giftProducts: List<GiftProductModel>
)
