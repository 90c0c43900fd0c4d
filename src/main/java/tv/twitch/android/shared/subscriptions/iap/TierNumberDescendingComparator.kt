/*
 * Orders products from the highest tier number to the lowest by swapping the arguments to
 * compareValues; equal tiers compare as zero.
 */
package tv.twitch.android.shared.subscriptions.iap

import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel

class TierNumberDescendingComparator : Comparator<SubscriptionProductModel> {

    override fun compare(p1: SubscriptionProductModel,
                         p2: SubscriptionProductModel): Int = compareValues(p2.tier.tierNumber, p1.tier.tierNumber)
}
