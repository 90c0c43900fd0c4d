package tv.twitch.android.shared.subscriptions

import javax.inject.Inject
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser

/**
 * A product can be bought in the store when one of its offers is eligible, and always where the
 * store is not available (an Amazon device's info dialog, or the browser); a channel, when one of
 * its products can.
 */
class SubscriptionEligibilityUtil @Inject constructor(
    private val googlePlaySubscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    private val giftSubscriptionPurchaser: GiftSubscriptionPurchaser
) : ISubscriptionEligibilityUtil {

    override fun isProductEligibleForSubscription(product: SubscriptionProductModel): Boolean =
        !googlePlaySubscriptionPurchaser.isAvailable() ||
            product.offers.any { it.eligibility == OfferEligibility.Eligible }

    override fun isChannelEligibleForSubscription(response: SubscriptionProductsResponse): Boolean =
        response is SubscriptionProductsResponse.Success &&
            response.products.any { isProductEligibleForSubscription(it) }

    override fun isTierEligibleForSubscription(tier: SubscriptionProductTier, response: SubscriptionProductsResponse): Boolean =
        response is SubscriptionProductsResponse.Success &&
            response.products.any { it.tier == tier && isProductEligibleForSubscription(it) }

    override fun isChannelEligibleForCommunityGiftPurchase(response: SubscriptionProductsResponse): Boolean =
        response is SubscriptionProductsResponse.Success &&
            response.products.any { giftSubscriptionPurchaser.isEligibleForCommunityGiftPurchase(it) }
}
