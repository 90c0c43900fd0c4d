/*
 * Builds a SubscriptionStatusModel from the ad-free benefit fragment. Any subscription benefit
 * counts as subscribed, and ad-free is true only when that benefit's product says so; a null
 * fragment gives false for both.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.subscriptions.SubscriptionStatusModel
import tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment

class SubscriptionStatusModelParser @Inject constructor() {
    fun from(id: Int, data: HasAdFreeSubscriptionBenefitFragment?): SubscriptionStatusModel {
        val hasSubscriptionBenefit = data?.self?.subscriptionBenefit != null
        val hasAdFree = data?.self?.subscriptionBenefit?.product?.hasAdFree ?: false

        return SubscriptionStatusModel(id, hasSubscriptionBenefit, hasAdFree)
    }
}
