/*
 * Pages subscription benefits from the API one platform at a time and caches each page under that
 * platform's cacheKey through BaseFetcher. hasFetchedAllSubscriptions records per platform whether
 * its last page reported no next page. reset seeds every platform with false; before reset runs
 * the map is empty, every platform counts as not fetchable, and fetches return empty lists. The
 * next page's cursor is the last cached item's cursor, and per-key in-flight flags keep requests
 * for one platform from overlapping.
 */
package tv.twitch.android.shared.subscriptions.list

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.subscriptions.pub.SubscriptionBenefitApi
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPlatform
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform
import tv.twitch.android.util.then

class SubscriptionBenefitFetcher @Inject constructor(
    private val subscriptionBenefitApi: SubscriptionBenefitApi
) : BaseFetcher<String, SubscriptionBenefitNodeModel>(RefreshPolicy.createAlwaysRefresh()) {
    /**
     * A missing entry counts as neither done nor fetchable, because shouldFetchMore compares with
     * false.
     */
    private val hasFetchedAllSubscriptions = ConcurrentHashMap<SubscriptionBenefitPlatform, Boolean>()

    override fun reset() {
        super.reset()
        // Refilling with false after clearing is what lets shouldFetchMore return true for each
        // platform again.
        hasFetchedAllSubscriptions.clear()
        SubscriptionBenefitPlatform.values().forEach {
            hasFetchedAllSubscriptions[it] = false
        }
    }

    fun hasCachedContent(): Boolean {
        SubscriptionBenefitPlatform.values().forEach {
            // A null cache counts as empty, and the first platform with any cached item gives
            // true.
            if (getCachedContent(it.cacheKey).orEmpty().isNotEmpty()) return true
        }

        return false
    }

    fun hasMoreToFetch(): Boolean {
        // An empty map, which is the state before reset, gives false.
        return hasFetchedAllSubscriptions.any { (_, hasFetchedAll) -> !hasFetchedAll }
    }

    fun initialFetch(): Flowable<List<SubscriptionBenefitNodeModel>> {
        // Concat subscribes to each platform's request only after the previous one finishes, in
        // enum order, and emits one list per platform; a platform that is done or in flight yields
        // an empty list.
        return Single.concat(SubscriptionBenefitPlatform.values().map(::fetchByPlatform))
    }

    /**
     * Fetches at most one platform per call, the first still fetchable; when every platform is
     * done or in flight, it returns an empty list.
     */
    fun fetchMore(): Single<List<SubscriptionBenefitNodeModel>> {
        return SubscriptionBenefitPlatform.values()
            .firstOrNull(::shouldFetchMore)
            ?.let(::fetchByPlatform)
            ?: Single.just(listOf())
    }

    private fun fetchByPlatform(
        benefitPlatform: SubscriptionBenefitPlatform
    ): Single<List<SubscriptionBenefitNodeModel>> {
        // Can't fetch again.
        if (!shouldFetchMore(benefitPlatform)) return Single.just<List<SubscriptionBenefitNodeModel>>(listOf())

        // Create the inner response observable
        val cachedContent = getCachedContent(benefitPlatform.cacheKey)
        // With nothing cached the cursor is null, so the API returns the first page.
        val cursor = cachedContent?.lastOrNull()?.cursor

        val benefitPage = subscriptionBenefitApi.getSubscriptionBenefitPage(
            benefitPlatform,
            cursor,
            30,
            50
        ).doOnSubscribe {
            // The in-flight flag is set on subscribe and cleared on error and on success, so
            // shouldFetchMore refuses a second request for the same key only while one is running.
            setRequestInFlight(benefitPlatform.cacheKey, true)
        }.doOnError {
            setRequestInFlight(benefitPlatform.cacheKey, false)
        }.doOnSuccess {
            setRequestInFlight(benefitPlatform.cacheKey, false)
            // A page with hasNextPage false marks the platform done, and later calls skip it.
            hasFetchedAllSubscriptions[benefitPlatform] = !it.hasNextPage
            updateLastRefreshTime()
        }

        return benefitPage.then { response ->
            val subscriptions = response.benefits.orEmpty().filter {
                // For OTHER, Android subscriptions (gifted ones too) are dropped: the ANDROID
                // fetch brings them. Other platforms keep every benefit.
                benefitPlatform != SubscriptionBenefitPlatform.OTHER ||
                    it.platform != SubscriptionPlatform.ANDROID
            }
            // The cache keeps the whole filtered page, including the item dropped from the
            // returned list, so the next cursor comes from the page's true last item.
            addCachedContent(benefitPlatform.cacheKey, subscriptions)

            when {
                // For example, a follow-up page [a, b, c] returns [b, c] while all three are
                // cached; an empty page is returned as is, since subList(1, 0) would throw.
                cursor == null || subscriptions.isEmpty() -> Single.just(subscriptions)
                // A follow-up page skips its first element.
                else -> Single.just(subscriptions.subList(1, subscriptions.size))
            }
        }
    }

    private fun shouldFetchMore(platform: SubscriptionBenefitPlatform): Boolean {
        return hasFetchedAllSubscriptions[platform] == false && !isRequestInFlight(
            platform.cacheKey
        )
    }

    companion object
}
