/*
 * Tracks the user's subscription status per channel and their subscription count over the last 30
 * days, turning subscription-product lookups into status models. While the presenter is active,
 * each pubsub subscription event triggers a forced status fetch, and the result is pushed through
 * a shared event dispatcher that observers read. refreshSubscriptionStatus pushes its results
 * through the same dispatcher. Going inactive or logging out clears both the product cache and the
 * cached 30-day count, so later reads go back to the fetcher and API. The count is stored with its
 * request timestamp in an atomic reference and reused only while younger than a caller-given age.
 */
package tv.twitch.android.shared.subscriptions

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.subscriptions.SubscriptionStatusModel
import tv.twitch.android.models.subscriptions.UserSubscriptionCountCacheModel
import tv.twitch.android.shared.subscriptions.api.UserSubscriptionPubSubClient
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.pub.api.IPaymentTransactionCountApi
import tv.twitch.android.shared.subscriptions.pub.models.PaymentTransactionType
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.PrimeSubscriptionPurchaser
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.LoggerUtil
import tv.twitch.android.util.Optional
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

@Singleton
class UserSubscriptionsManager @Inject constructor(
    googlePlaySubscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    primeSubscriptionPurchaser: PrimeSubscriptionPurchaser,
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val subscribePubSubClient: UserSubscriptionPubSubClient,
    private val paymentTransactionApi: IPaymentTransactionCountApi,
    private val coreDateUtil: CoreDateUtil
) : BasePresenter(), IUserSubscriptionsManager {

    /**
     * Purchasers are held as Any, so every use must type-check each entry; entries of neither
     * known type count as unavailable.
     */
    private val subscriptionPurchasers: List<Any> = listOf(
        googlePlaySubscriptionPurchaser,
        primeSubscriptionPurchaser
    )

    /**
     * The delegate is configured with DisposeOn.INACTIVE; logout also disposes the subscription
     * explicitly before clearing caches.
     */
    private var pubsubDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)
    private val subscriptionSubject = EventDispatcher<SubscriptionStatusModel>()

    // Cached subscription count - null until fetched or after reset
    internal val cachedSubscriptionCount = AtomicReference<UserSubscriptionCountCacheModel>()

    override fun onActive() {
        super.onActive()
        pubsubDisposable = subscribePubSubClient.getUserSubscriptionEvents()
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMapSingle { pubsubUpdate ->
                try {
                    // Pubsub channel ids arrive as strings, but the fetcher works with Int ids.
                    val channelId = pubsubUpdate.channelId.toInt()
                    fetchSubscriptionStatus(channelId, true)
                } catch (e: NumberFormatException) {
                    LoggerUtil.e("Channel ID is not an integer", e)
                    // A Single that never emits drops this update without erroring the stream, so
                    // later pubsub events are still handled.
                    Single.never()
                }
            }
            .async()
            .safeSubscribe { notifySubscriptionListeners(it) }
    }

    override fun onInactive() {
        super.onInactive()
        // Clearing caches here means a re-activated manager never serves products or counts from
        // before it went inactive.
        reset()
    }

    override fun logout() {
        pubsubDisposable?.dispose()
        reset()
    }

    fun reset() {
        // Clears cached subscription products and the cached subscription count
        subscriptionProductFetcher.clearSubProductsCache()
        cachedSubscriptionCount.set(null)
    }

    /**
     * The caller owns the returned Disposable; the status goes to observers, not back to the
     * caller.
     */
    fun refreshSubscriptionStatus(channelId: Int): Disposable {
        return fetchSubscriptionStatus(channelId, true)
            .async()
            .safeSubscribe { notifySubscriptionListeners(it) }
    }

    fun getUserSubscriptionCountInLast30Days(cacheTimeMillis: Long?): Single<Optional<Int>> {
        val currentTimeMillis = coreDateUtil.getCurrentTimeInMillis()
        val subscriptionCountCacheModel = cachedSubscriptionCount.get()
        // A cache hit needs a cached value, a non-null max age and a small enough age. For
        // example, cached at 1000 ms with now at 4000 ms and max age 5000 gives an age of 3000,
        // which is within the limit, so the cached count is returned. A null max age always
        // refetches.
        return if (subscriptionCountCacheModel != null
                && cacheTimeMillis != null
                && currentTimeMillis - subscriptionCountCacheModel.lastRequestTimestampMillis <= cacheTimeMillis) {
            Single.just(Optional.of(subscriptionCountCacheModel.numberOfSubscriptionsInLast30Days))
        } else {
            // The window start comes from the device calendar, not coreDateUtil, so the two clocks
            // can differ.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -30)
            val startTimestampMillis = cal.timeInMillis

            paymentTransactionApi.getCurrentUserPaymentTransactionCount(
                startTimestampMillis,
                PaymentTransactionType.SUBSCRIPTIONS
            )
                .async()
                .doOnSuccess { optionalNumberOfSubs ->
                    optionalNumberOfSubs.ifPresent { numberOfSubs ->
                        val newCacheModel = UserSubscriptionCountCacheModel(
                            numberOfSubs,
                            currentTimeMillis
                        )
                        cachedSubscriptionCount.set(newCacheModel)
                    }
                }
                .onErrorReturn { Optional.empty() }
        }
    }

    override fun isSubscribed(channelId: Int, forceRefresh: Boolean): Single<Boolean> {
        return getSubscriptionStatus(channelId, forceRefresh).map { it.isSubscribed }
    }

    override fun getSubscriptionStatus(channelId: Int, forceRefresh: Boolean): Single<SubscriptionStatusModel> {
        return fetchSubscriptionStatus(channelId, forceRefresh)
    }

    fun isSubscriptionPurchasingAvailable() =
        subscriptionPurchasers.any {
            // any stops at the first available purchaser, so the Google Play purchaser is checked
            // first.
            if (it is GooglePlaySubscriptionPurchaser) {
                it.isAvailable()
            } else if (it is PrimeSubscriptionPurchaser) {
                it.isAvailable()
            } else {
                false
            }
        }

    override fun observeSubscriptionStatusChanges(): Flowable<SubscriptionStatusModel> {
        return subscriptionSubject.eventObserver()
    }

    private fun notifySubscriptionListeners(subscriptionStatusModel: SubscriptionStatusModel) {
        subscriptionSubject.pushEvent(subscriptionStatusModel)
    }

    private fun fetchSubscriptionStatus(
        channelId: Int,
        forceRefresh: Boolean
    ): Single<SubscriptionStatusModel> =
        subscriptionProductFetcher.fetchSubscriptionProducts(channelId, forceRefresh)
            .map { parseSubscriptionProductsResponseToStatus(channelId, it) }
            .onErrorReturnItem(SubscriptionStatusModel(channelId, isSubscribed = false, isAdFree = false))

    private fun parseSubscriptionProductsResponseToStatus(
        channelId: Int,
        resp: SubscriptionProductsResponse
    ): SubscriptionStatusModel {
        // An Error response is treated the same as a failed fetch; only Success carries real
        // flags.
        return when (resp) {
            is SubscriptionProductsResponse.Error -> SubscriptionStatusModel(channelId,
                isSubscribed = false,
                isAdFree = false
            )
            is SubscriptionProductsResponse.Success -> SubscriptionStatusModel(channelId,
                isSubscribed = resp.isSubscribed,
                isAdFree = resp.isAdFree
            )
        }
    }
}
