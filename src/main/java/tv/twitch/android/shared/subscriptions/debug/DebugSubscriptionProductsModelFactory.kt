/*
 * Rewrites a parsed subscription products response for debugging. Each tier-1 product gets a fixed
 * set of multi-month offers, and its emotes, badges and badge progress are replaced with canned
 * data. Data flows from addMoreMultiMonthOffersToResponse to addAdditionalMultiMonthOffers, then
 * to addMultiMonthOffersToProduct, which builds every replacement list; other tiers pass through
 * unchanged. Offers are expanded only when the first offer's sku contains the default debug
 * template sku. In that case the first offer is the base for copies whose sku and offer id are
 * swapped for each debug offer type.
 */
package tv.twitch.android.shared.subscriptions.debug

import javax.inject.Inject
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.billing.debug.DebugSubOfferType
import tv.twitch.android.shared.subscriptions.pub.IDebugSubscriptionProductsModelFactory
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.SubscriberBadgeProgressModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse

class DebugSubscriptionProductsModelFactory @Inject constructor() : IDebugSubscriptionProductsModelFactory {

    /**
     * Only the products list is replaced; copy keeps every other field of the success response.
     */
    override fun addMoreMultiMonthOffersToResponse(parsedResponse: SubscriptionProductsResponse.Success): SubscriptionProductsResponse.Success {
        return parsedResponse.copy(products = addAdditionalMultiMonthOffers(parsedResponse.products))
    }

    private fun addAdditionalMultiMonthOffers(products: List<SubscriptionProductModel>): List<SubscriptionProductModel> {
        return products.map {
            // Products of any other tier are returned as the same instance, untouched.
            when (it.tier) {
                SubscriptionProductTier.TIER_1 -> addMultiMonthOffersToProduct(it)
                else -> it
            }
        }
    }

    private fun addMultiMonthOffersToProduct(product: SubscriptionProductModel): SubscriptionProductModel {
        val multiMonthOffers = makeMultiMonthOffers(product.offers)
        // Emotes, badges and badge progress are replaced even when makeMultiMonthOffers returns
        // the offers unchanged.
        return product.copy(
            emotes = makeEmotes(),
            subscriberBadges = makeBadges(),
            subscriberBadgeProgress = makeSubBadgeProgress(),
            offers = multiMonthOffers
        )
    }

    /**
     * An empty list, or a first sku without the default template sku, returns the input list as it
     * is. Otherwise the result always has six offers built from the first one, with OneMonthLow
     * appearing twice, and any other input offers are dropped.
     */
    private fun makeMultiMonthOffers(offers: List<Offer.Subscription>): List<Offer.Subscription> = if (offers.isNotEmpty() && offers.first().sku.contains(tv.twitch.android.shared.billing.debug.DebugSubOfferType.Default.templateSku)) {
        val default = offers.first()
        listOf(
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.OneMonthLow),
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.OneMonthLow),
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.ThreeMonthsLow),
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.ThreeMonthsHigh),
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.SixMonthsLow),
            makeSubsOffer(default, tv.twitch.android.shared.billing.debug.DebugSubOfferType.SixMonthsHigh)
        )
    } else { offers }

    /**
     * Every occurrence of the default template sku inside the base sku is replaced by the type's
     * template sku, and the offer id is set to the type's offer id. Eligibility and all other
     * fields are kept from the base offer.
     */
    private fun makeSubsOffer(default: Offer.Subscription, type: tv.twitch.android.shared.billing.debug.DebugSubOfferType) = default.copy(
        sku = default.sku.replace(tv.twitch.android.shared.billing.debug.DebugSubOfferType.Default.templateSku, type.templateSku),
        offerId = type.offerId
    )

    private fun makeEmotes(): List<EmoteModel> {
        return listOf(
            EmoteModel.Generic(
                "emotesv2_a6448ed4eb2a438e99f577bd147e4d75",
                "demoWave",
                EmoteModelAssetType.ANIMATED
            ),
            EmoteModel.Generic(
                "emotesv2_f887e36f854c4a4dbf8ff2ae75c5885f",
                "demoCute",
                EmoteModelAssetType.STATIC
            ),
            EmoteModel.Generic(
                "300716216",
                "demoHi",
                EmoteModelAssetType.STATIC
            )
        )
    }

    private fun makeBadges(): List<BadgeModel> {
        return listOf(
            BadgeModel(
                "subscriber",
                "0",
                "https://static-cdn.jtvnw.net/badges/v1/c2ecac29-f815-4912-963e-e268ec02d7f4/3",
                "Subscriber"
            ),
            BadgeModel(
                "subscriber",
                "6",
                "https://static-cdn.jtvnw.net/badges/v1/45fd0d60-88f3-460f-831f-96a4db994890/3",
                "6-Month Subscriber"
            ),
            BadgeModel(
                "subscriber",
                "12",
                "https://static-cdn.jtvnw.net/badges/v1/0fd98621-a1af-4639-b4c8-54c771e1aad5/3",
                "1-Year Subscriber"
            )
        )
    }

    /**
     * The two badges repeat the first two entries of makeBadges: the base subscriber badge and
     * then the 6-month one.
     */
    private fun makeSubBadgeProgress(): SubscriberBadgeProgressModel {
        return SubscriberBadgeProgressModel(
            BadgeModel(
                "subscriber",
                "0",
                "https://static-cdn.jtvnw.net/badges/v1/c2ecac29-f815-4912-963e-e268ec02d7f4/3",
                "Subscriber"
            ),
            BadgeModel(
                "subscriber",
                "6",
                "https://static-cdn.jtvnw.net/badges/v1/45fd0d60-88f3-460f-831f-96a4db994890/3",
                "6-Month Subscriber"
            ),
            50
        )
    }
}
