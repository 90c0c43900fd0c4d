/*
 * Decides whether a products response shows a subscription at a given tier. The held tier is that
 * of the product whose id matches the benefit's product id. Custom or unknown tiers need an exact
 * match, while other tiers compare by ordering. Every not-subscribed result carries eligibility
 * from SubscriptionEligibilityUtil.
 */
package tv.twitch.android.shared.subscriptions

import javax.inject.Inject
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse

class SubscriptionStatusUtil @Inject constructor(
    private val eligibilityUtil: SubscriptionEligibilityUtil
) {
    fun getSubscriptionStatusForTier(
        tierToCheck: SubscriptionProductTier,
        response: SubscriptionProductsResponse
    ): SubscriptionStatusForTier {
        return when (response) {
            is SubscriptionProductsResponse.Success -> {
                // If no product's id equals the benefit's product id, subscribedTier is null.
                val subscribedTier = response.products.find { it.id == response.benefit?.productId }?.tier
                return when {
                    subscribedTier == null ->
                        SubscriptionStatusForTier.NotSubscribedAtTier(
                            null,
                            eligibilityUtil.isTierEligibleForSubscription(tierToCheck, response)
                        )
                    // A custom or unknown tier has no meaningful order, so only holding that same
                    // tier counts.
                    tierToCheck.isCustomOrUnknownTier() && subscribedTier == tierToCheck ->
                        SubscriptionStatusForTier.SubscribedAtTierOrHigher(subscribedTier)
                    // For ordered tiers, holding a higher tier than the one checked still yields
                    // SubscribedAtTierOrHigher.
                    !tierToCheck.isCustomOrUnknownTier() && subscribedTier >= tierToCheck ->
                        SubscriptionStatusForTier.SubscribedAtTierOrHigher(subscribedTier)
                    else ->
                        SubscriptionStatusForTier.NotSubscribedAtTier(
                            subscribedTier,
                            eligibilityUtil.isTierEligibleForSubscription(tierToCheck, response)
                        )
                }
            }
            is SubscriptionProductsResponse.Error -> {
                // An error response still asks for eligibility, passing the error itself to the
                // eligibility check.
                SubscriptionStatusForTier.NotSubscribedAtTier(
                    subscribedTier = null,
                    isEligibleForSubscription = eligibilityUtil.isTierEligibleForSubscription(tierToCheck, response)
                )
            }
        }
    }
}
