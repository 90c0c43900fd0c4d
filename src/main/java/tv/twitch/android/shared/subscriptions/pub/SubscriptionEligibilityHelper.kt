package tv.twitch.android.shared.subscriptions.pub

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

/**
 * Which subscription products may be bought in the app with Prime or as gifts.
 */
object SubscriptionEligibilityHelper {

    /**
     * A Prime subscription covers the first tier only.
     */
    fun isProductEligibleForPrimeSubscription(tier: SubscriptionProductTier): Boolean =
        tier == SubscriptionProductTier.TIER_1

    /**
     * Gifts are sold for first-tier products that have at least one gift sku.
     */
    fun isProductEligibleForGiftSubscription(tier: SubscriptionProductTier, giftSkus: List<String>): Boolean =
        tier == SubscriptionProductTier.TIER_1 && giftSkus.isNotEmpty()
}
