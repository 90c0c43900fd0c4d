/*
 * Holds one page of benefit nodes and whether a next page exists; the list may be null.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class SubscriptionBenefitPageModel(
    val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    val benefits: List<SubscriptionBenefitNodeModel>?
)
