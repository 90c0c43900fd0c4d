/*
 * Fetches a channel's subscription products through SubscriptionApi and keeps the returned Single
 * per channel id in an LRU cache, stamped with the time it was stored. The view-model overload
 * builds on that cached fetch. It turns API errors and unavailable channels into an Error result,
 * and otherwise prices each product through the purchaser and sorts its offers into one-, three-
 * and six-month slots. The cache is shared state, locked by synchronizing on the cache object, and
 * clearSubProductsCache empties it. Gift cancellation is handed straight to the gift API.
 */
package tv.twitch.android.shared.subscriptions

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.subscriptions.experiments.MultiMonthSubsExperiment
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.offer.getOfferWithPriceComparator
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi
import tv.twitch.android.shared.subscriptions.pub.models.Interval
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo
import tv.twitch.android.shared.subscriptions.pub.models.isPrimeOffer
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.util.CurrentTimeMillisProvider
import tv.twitch.android.util.LRUCacheFactory
import tv.twitch.android.util.onSuccessCache

@Singleton
class SubscriptionProductFetcher @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val giftApi: SubscriptionGiftApi,
    private val eligibilityUtil: SubscriptionEligibilityUtil,
    private val twitchAccountManager: TwitchAccountManager,
    private val currentTimeProvider: CurrentTimeMillisProvider,
    private val multiMonthSubsExperiment: MultiMonthSubsExperiment,
    lruCacheFactory: LRUCacheFactory
) : ISubscriptionProductFetcher {

    companion object {
        private const val NUM_SUB_PRODUCT_RESPONSES_TO_CACHE = 5
        /**
         * A single shared Success with an empty product list, returned without any API call when
         * no user is logged in.
         */
        private val EMPTY_RESPONSE =
            SubscriptionProductsResponse.Success(null, emptyList(), null, false, false, 0)
    }

    // This LRU cache allows up to 5 channels' subscription products to be cached.
    private val subProductsCache =
        lruCacheFactory.createLRUCache<Int, CacheResponse>(NUM_SUB_PRODUCT_RESPONSES_TO_CACHE)

    /**
     * Fetches subscription products for a channel, reusing the cached single unless
     * a refresh is forced or the cached response is stale.
     */
    override fun fetchSubscriptionProducts(
        channelId: Int,
        forceRefresh: Boolean
    ): Single<SubscriptionProductsResponse> {
        // Logged-out users get an empty response.
        if (!twitchAccountManager.isLoggedIn()) {
            return Single.just(EMPTY_RESPONSE)
        }

        // Only the read is locked here, and the put below takes the lock again. The miss check and
        // the store are therefore two separate steps, not one atomic one.
        val response = synchronized(subProductsCache) { subProductsCache.get(channelId) }
        // A new request is made on a forced refresh, a cache miss or a stale entry. For example,
        // an entry stored at t=0 is reused at four minutes and replaced once it is more than five
        // minutes old.
        return if (forceRefresh || response == null || isCachedResponseStale(response.time)) {
            // The wrapped Single itself is what gets stored. Later callers inside the freshness
            // window receive this same object instead of starting a new API call.
            subscriptionApi.getSubscriptionProducts(channelId).onSuccessCache().also {
                // cache the new single together with its creation time
                synchronized(subProductsCache) {
                    subProductsCache.put(channelId, CacheResponse(currentTimeMillis(), it))
                }
            }
        } else {
            response.single
        }
    }

    // A cached response is stale after 5 minutes
    private fun isCachedResponseStale(channelResponseTime: Long): Boolean {
        // The comparison is strictly greater, so an entry exactly 300000 ms old still counts as
        // fresh. If the clock reads earlier than the stored time, the difference is negative and
        // the entry also stays fresh.
        return currentTimeMillis() - channelResponseTime >
            TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * After eviction, the next fetch for any channel goes to the API, whatever forceRefresh is.
     */
    fun clearSubProductsCache() {
        synchronized(subProductsCache) { subProductsCache.evictAll() }
    }

    /**
     * Calls getSubscriptionProducts() and enhances the product with price information.
     * Products that are ineligible for purchase will not have their SKUS queried, and the price
     * will not show. This is a helper method to create [SubscriptionProductViewModel]
     * objects that show the price information by the displays.
     * @param channelId: The channelId to fetch products for.
     */
    fun fetchSubscriptionProducts(
        purchaser: GooglePlaySubscriptionPurchaser,
        channelId: Int,
        forceRefresh: Boolean
    ): Single<SubscriptionProductViewModelResponse> {
        // An Error from the raw fetch keeps its error type. A Success is either rejected as
        // unavailable or expanded into priced view models.
        return fetchSubscriptionProducts(channelId, forceRefresh).flatMap { response ->
            when (response) {
                is SubscriptionProductsResponse.Error ->
                    Single.just<SubscriptionProductViewModelResponse>(
                        SubscriptionProductViewModelResponse.Error(
                            response.type
                        )
                    )
                is SubscriptionProductsResponse.Success -> {
                    // check if sub is available
                    if (!response.isSubscribed &&
                        !eligibilityUtil.isChannelEligibleForSubscription(response)
                    ) {
                        // Users who are already subscribed skip the eligibility check, so they
                        // still receive products for a channel the check would reject.
                        Single.just<SubscriptionProductViewModelResponse>(
                            SubscriptionProductViewModelResponse.Error(
                                SubscriptionErrorType.SUBSCRIPTION_NOT_AVAILABLE
                            )
                        )
                    } else {
                        // flatMapSingle merges the price lookups as they finish, so the list may
                        // not keep the order of response.products. An empty product list still
                        // yields Success with an empty list.
                        Observable.fromIterable(response.products)
                            .flatMapSingle { context: SubscriptionProductModel ->
                                mergeProductWithPrice(
                                    purchaser,
                                    context
                                )
                            }
                            .toList()
                            .map { SubscriptionProductViewModelResponse.Success(it) }
                    }
                }
            }
        }
    }

    /**
     * Passes straight through to the gift API, with no caching and no login check.
     */
    fun cancelGiftSubscription(originId: String, productId: String): Single<GiftSubInfo> {
        return giftApi.cancelGiftSubscription(originId, productId)
    }

    private fun mergeProductWithPrice(
        purchaser: GooglePlaySubscriptionPurchaser,
        product: SubscriptionProductModel
    ): Single<SubscriptionProductViewModel> {
        // Products the purchaser rejects get no SKU query. They end up with an empty offer map and
        // no prime offer.
        return if (purchaser.isEligibleForPurchase(product)) {
            // Use all SKUs for the [SubscriptionProductModel] to format the *regular*
            // price.
            purchaser.getSkuData(product)
                .defaultIfEmpty(emptyMap())
                .flatMapSingle { skusToPriceMap ->
                    Single.just(
                        getSubscriptionViewModel(
                            product,
                            product.offers
                                .mapNotNull { offer: Offer.Subscription ->
                                    if (!offer.isPrimeOffer()) {
                                        // Offers whose SKU has no entry in the returned map are
                                        // dropped. If the lookup completes empty, the default
                                        // empty map drops every non-prime offer, so all three
                                        // display slots become null while the prime offer is still
                                        // attached. Prime offers are skipped here and picked
                                        // separately by getPrimeSubscriptionOffer.
                                        val skuData = skusToPriceMap[offer.sku]
                                        skuData?.let {
                                            GoogleOfferModel(
                                                offer,
                                                Price.Regular(it.skuPrice),
                                                skuData.interval
                                            )
                                        }
                                    } else null
                                },
                            multiMonthSubsExperiment.isMultiMonthSubsEnabled()
                        )
                    )
                }
                .onErrorReturn {
                    // A failed SKU lookup falls back to the bare product for this entry only. The
                    // rest of the list can still succeed.
                    SubscriptionProductViewModel(product, emptyMap(), null)
                }
        } else {
            Single.just(
                SubscriptionProductViewModel(product, emptyMap(), null)
            )
        }
    }

    private fun currentTimeMillis(): Long {
        // currentTimeMillis is a function-typed property on the provider, so the time is read
        // fresh on each call.
        return currentTimeProvider.currentTimeMillis.invoke()
    }

    private fun getSubscriptionViewModel(
        product: SubscriptionProductModel,
        listOfDetailedOffers: List<GoogleOfferModel<Offer.Subscription>>,
        multiMonthEnabled: Boolean
    ): SubscriptionProductViewModel {
        return SubscriptionProductViewModel(
            product,
            getDisplayOffers(
                listOfDetailedOffers,
                multiMonthEnabled
            ),
            getPrimeSubscriptionOffer(product)
        )
    }

    /**
     * Returns the first prime offer in the product's offer order, or null when there is none.
     */
    private fun getPrimeSubscriptionOffer(
        subscriptionProductModel: SubscriptionProductModel
    ) = subscriptionProductModel.offers.firstOrNull { it.isPrimeOffer() }

    private fun getDisplayOffers(
        list: List<GoogleOfferModel<Offer.Subscription>>,
        multiMonthEnabled: Boolean
    ): Map<String, GoogleOfferModel<Offer.Subscription>?> {
        // The one-month slot always passes true, so it is filled whatever the experiment says. The
        // three- and six-month slots are null whenever multi-month subs are disabled.
        return mapOf(
            Pair(
                "one_month_offer",
                getPrioritizedOffer(true, list, 1)
            ),
            Pair(
                "three_months_offer",
                getPrioritizedOffer(multiMonthEnabled, list, 3)
            ),
            Pair(
                "six_months_offer",
                getPrioritizedOffer(multiMonthEnabled, list, 6)
            )
        )
    }

    private fun getPrioritizedOffer(
        multiMonthEnabled: Boolean,
        list: List<GoogleOfferModel<Offer.Subscription>>,
        months: Int
    ) = if (multiMonthEnabled) {
        // Keeps offers whose interval equals exactly N months and orders them with the shared
        // price comparator. It then takes the first one, or null if no offer matches. For example,
        // with months = 3, a one-month offer is ignored even when it is the only offer.
        list.filter { detailedOffer ->
            detailedOffer.interval == Interval(months, Interval.IntervalUnit.MONTH)
        }
            .sortedWith(getOfferWithPriceComparator())
            .firstOrNull()
    } else null

    /**
     * time is the provider's millisecond clock reading when the Single was stored, and the
     * staleness check compares against it.
     */
    data class CacheResponse(val time: Long, val single: Single<SubscriptionProductsResponse>)

    /**
     * Result of the view-model overload: either every product as a view model, or a single error
     * type for the whole channel.
     */
    sealed class SubscriptionProductViewModelResponse {
        data class Success(
            val products: List<SubscriptionProductViewModel>
        ) : SubscriptionProductViewModelResponse()

        data class Error(val errorType: SubscriptionErrorType) : SubscriptionProductViewModelResponse()
    }
}
