/*
 * Loads the subscription products available for community gifting at a given gift count and turns
 * them into priced gift bundles. `fetch` passes the gift count and the Single from
 * `fetchGiftBundleResponse` to the base fetcher's no-cache path. That Single picks the first
 * subscription whose tier and offer SKUs pass the eligibility helper. It then requests SKU price
 * data from the purchaser and builds one bundle per gift product that has an eligible, priced
 * offer. Errors from the API or the SKU lookup travel on as Single errors.
 */
package tv.twitch.android.shared.subscriptions.gift

import io.reactivex.Maybe
import io.reactivex.Single
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.gifts.CommunityGiftBundleResponse
import tv.twitch.android.shared.subscriptions.offer.getOfferWithPriceComparator
import tv.twitch.android.shared.subscriptions.pub.SubscriptionEligibilityHelper
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi
import tv.twitch.android.shared.subscriptions.pub.models.CommunityGiftBundleModel
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.SkuData
import tv.twitch.android.shared.subscriptions.pub.models.gifts.CommunityGiftSubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser
import javax.inject.Inject

class CommunityGiftSubscriptionFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val giftApi: SubscriptionGiftApi,
    private val giftSubscriptionPurchaser: GiftSubscriptionPurchaser
) : BaseFetcher<Int, CommunityGiftBundleResponse>(refreshPolicy) {
    /**
     * The gift count is both the fetcher key and the argument used to build the request.
     */
    fun fetch(giftCount: Int): Maybe<CommunityGiftBundleResponse> {
        return fetchNoCache(giftCount, fetchGiftBundleResponse(giftCount))
    }

    fun fetchGiftBundleResponse(giftCount: Int) : Single<CommunityGiftBundleResponse> {
        return giftApi.getSubProductsForCommunityGifting(giftCount)
            .flatMap {
                // List order decides: the first qualifying subscription wins, and any later ones
                // are ignored.
                val eligibleSubscription = it.getEligibleSubscription()
                if (eligibleSubscription == null) {
                    // A missing eligible subscription arrives as an Error value through onSuccess,
                    // not as a Single error, so callers must check the response type.
                    Single.just(CommunityGiftBundleResponse.Error("No eligible subscription"))
                } else {
                    // The subscription's canCommunityGift flag is passed in as shouldDisplayEmotes
                    // and is copied into each bundle's canCommunityGift field.
                    createGiftBundles(
                        eligibleSubscription.giftProducts,
                        eligibleSubscription.canCommunityGift
                    ).flatMap { giftBundles ->
                        Single.just(CommunityGiftBundleResponse.Success(eligibleSubscription.emoteCount,
                            giftBundles))
                    }
                }
            }
    }

    @Suppress("ReturnCount")
    private fun List<CommunityGiftSubscriptionProductModel>.getEligibleSubscription(): CommunityGiftSubscriptionProductModel? {
        // Given [tier A failing the check, tier B passing], this returns B. An empty list returns
        // null.
        for (subscription in this) {
            // Holds the SKUs of every offer across all gift products of this subscription,
            // flattened; duplicates are kept.
            val productEligibilityList: List<String> =
                subscription.giftProducts.flatMap { giftProductModel ->
                    giftProductModel.giftOffers.map {
                        it.sku
                    }
                }

            if (SubscriptionEligibilityHelper.isProductEligibleForGiftSubscription(subscription.tier,
                    productEligibilityList)) {
                return subscription
            }
        }

        return null
    }

    /**
     * Creates a gift bundle from the first eligible, priced offer of the gift product,
     * ordered by the offer priority comparator.
     *
     * @param giftProduct - the gift product whose offers are considered
     * @param skuToDetailsMap - price details keyed by SKU
     * @param shouldDisplayEmotes - whether the bundle shows emotes
     * @return the bundle, or null if no offer is eligible and priced
     */
    fun createGiftBundle(
        giftProduct: GiftProductModel,
        skuToDetailsMap: Map<String, SkuData>,
        shouldDisplayEmotes: Boolean
    ): CommunityGiftBundleModel? {
        // Offers for which getOfferWithPrice returns null are dropped before the eligibility
        // filter runs.
        val offersWithPrices = giftProduct.giftOffers
            .mapNotNull { getOfferWithPrice(it, giftProduct, skuToDetailsMap) }

        return offersWithPrices
            .filter { it.offer.eligibility == OfferEligibility.Eligible }
            .sortedWith(getOfferWithPriceComparator())
            .firstOrNull()
            ?.let { offerWithPrice ->
                CommunityGiftBundleModel(
                            displayOffer = offerWithPrice.offer,
                            giftProduct = giftProduct,
                            price = offerWithPrice.price,
                            canCommunityGift = shouldDisplayEmotes
                        )
            }
    }

    private fun createGiftBundles(
        giftProducts: List<GiftProductModel>,
        shouldDisplayEmotes: Boolean
    ): Single<List<CommunityGiftBundleModel>> {
        // SKU data is requested once for all gift products and shared by every bundle. Products
        // that yield no bundle are left out, so the list can be shorter than giftProducts or even
        // empty. An empty list still becomes a Success response.
        return giftSubscriptionPurchaser.getSkuData(giftProducts).flatMap { skuMap ->
            val bundles = giftProducts.mapNotNull { giftProduct ->
                createGiftBundle(
                    giftProduct = giftProduct,
                    shouldDisplayEmotes = shouldDisplayEmotes,
                    skuToDetailsMap = skuMap
                )
            }

            // The lambda passed to flatMap must return a Single, so the finished list is wrapped
            // here.
            val result: Single<List<CommunityGiftBundleModel>> = Single.just(bundles)

            result
        }
    }
}
