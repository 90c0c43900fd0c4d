/*
 * Outcome of checking one tier: subscribed at or above it, or not, with any held tier and purchase
 * eligibility.
 */
package tv.twitch.android.shared.subscriptions

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

sealed class SubscriptionStatusForTier {
    data class SubscribedAtTierOrHigher(val subscribedTier: SubscriptionProductTier) : SubscriptionStatusForTier()
    data class NotSubscribedAtTier(
            val subscribedTier: SubscriptionProductTier?,
            val isEligibleForSubscription: Boolean
    ) : SubscriptionStatusForTier()
}
