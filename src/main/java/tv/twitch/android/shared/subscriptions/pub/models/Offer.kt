/*
 * Models purchasable offers as a sealed pair, subscription or gift. Both kinds share an
 * eligibility and a sku and each carries its own offer id.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

sealed class Offer{
    abstract val eligibility: OfferEligibility
    abstract val sku: String

    data class Subscription(
        override val eligibility: OfferEligibility,
        override val sku: String,
        val offerId: String
    ): Offer()

    data class Gift(
        override val eligibility: OfferEligibility,
        override val sku: String,
        val offerId: String,
        val giftType: GiftType,
        val quantity: Int?
    ): Offer()

    /**
     * The empty companion object lets extension functions be declared on Offer.Companion.
     */
    companion object { }
}
