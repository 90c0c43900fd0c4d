/*
 * Turns subscription product and purchasable-offer GraphQL fragments into Offer models. Gift
 * offers are handed to the gift parser. Subscription offers take their SKU from the charge model
 * and their eligibility from the shared offer parser. An entry that lacks the needed fragment or
 * SKU is dropped, and a missing list yields an empty list rather than null.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.gql.PurchasableOfferQuery
import tv.twitch.gql.fragment.CheckoutOfferFragment
import tv.twitch.gql.fragment.PreviewOfferFragment
import tv.twitch.gql.fragment.SubscriptionProductFragment
import tv.twitch.gql.type.CreditType

class SubscriptionOfferParser @Inject constructor(
    private val giftParser: GiftSubscriptionModelParser,
    private val commonOfferParser: OfferParser
) {
    /**
     * Community entries without an offer or preview fragment are skipped, as is any entry for
     * which the gift parser returns null; a null community list gives an empty list.
     */
    fun parseCommunityGiftOffers(product: SubscriptionProductFragment): List<Offer.Gift> {
        return product.gifting.community?.mapNotNull { community ->
            community.offer?.previewOfferFragment?.let {
                giftParser.parseGiftOffer(it)
            }
        }.orEmpty()
    }

    /* Return a subscription offer for each available offer based on the available charge models */
    fun parseSubscriptionOffers(
        product: SubscriptionProductFragment,
        includePrime: Boolean
    ): List<Offer.Subscription> {
        return product.offers?.mapNotNull {
            val previewOffer: PreviewOfferFragment = it.previewOfferFragment
            val chargeModel = previewOffer.listing?.chargeModel

            // Prime-token offers have no external preview SKU, so a fixed SKU string stands in for
            // them, and they are filtered out when includePrime is false. Any other offer is kept
            // only if its external charge model carries a preview SKU.
            if (chargeModel?.credit?.creditType == CreditType.PRIME_TOKEN) {
                if (includePrime) {
                    val primeTokenPreviewSKU = "Prime_Sub_Offer"
                    val offerEligibility: OfferEligibility =
                        commonOfferParser.parseOfferEligibility(previewOffer.offerEligibilityFragment)
                    Offer.Subscription(
                        offerEligibility,
                        primeTokenPreviewSKU,
                        previewOffer.id
                    )
                } else {
                    null
                }
            } else {
                chargeModel?.external?.previewSKU?.let { previewSKU ->
                    val offerEligibility: OfferEligibility =
                        commonOfferParser.parseOfferEligibility(previewOffer.offerEligibilityFragment)
                    Offer.Subscription(offerEligibility, previewSKU, previewOffer.id)
                }
            }
        }.orEmpty()
    }

    fun parsePurchasableSubscriptionOffer(offer: PurchasableOfferQuery.PurchasableOffer?): Offer.Subscription? {
        if (offer != null) {
            val checkoutOfferFragment: CheckoutOfferFragment? = offer.checkoutOfferFragment
            // This follows the preview path but reads the checkout SKU instead. The result is null
            // when the offer, its checkout fragment or that SKU is absent.
            val checkoutSKU = checkoutOfferFragment?.listing?.chargeModel?.external?.self?.checkoutSKU

            if (checkoutOfferFragment != null && checkoutSKU != null) {
                val offerEligibility = commonOfferParser.parseOfferEligibility(checkoutOfferFragment.offerEligibilityFragment)
                return Offer.Subscription(offerEligibility, checkoutSKU, checkoutOfferFragment.id)
            }
        }
        return null
    }
}
