package tv.twitch.android.core.fetchers

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async

/**
 * A fetcher that makes API requests and caches the content.
 *
 * @param K The type of fetcher's key
 * @param T The type of content being fetched
 *
 * @property mRefreshPolicy The policy that determines when subsequent fetches should occur
 * @property mInFlightRequestMap A map that tracks the key of the in flight request.
 * @property mCachedContent A map that stores the cached fetched content for each key.
 */
open class BaseFetcher<K : Any, T : Any>(
    private val mRefreshPolicy: RefreshPolicy,
    private val mInFlightRequestMap: ConcurrentHashMap<K, Boolean> = ConcurrentHashMap(),
    private val mCachedContent: ConcurrentHashMap<K, MutableList<T>> = ConcurrentHashMap()
) {

    /** Clears the fetcher. This resets the internal refresh policy, cached content and in flight requests. */
    open fun reset() {
        // Clearing in-flight flags lets a new fetch start while an older request runs; that
        // request still sets its key to false when it finishes.
        mRefreshPolicy.reset()

        mCachedContent.clear()
        mInFlightRequestMap.clear()
    }

    /**
     * Returns the fetcher's cached content for the given key.
     * @param cacheKey The key of the cached content.
     * @return The cached content.
     */
    fun getCachedContent(cacheKey: K) = mCachedContent[cacheKey]

    /**
     * Transform the fetcher's cached content for the given key.
     * @param cacheKey The key of the cached content.
     * @param transform A callback invoked on the cached content.
     */
    fun transformCachedContent(cacheKey: K, transform: (MutableList<T>) -> Unit) {
        mCachedContent[cacheKey]?.let { transform(it) }
    }

    /**
     * Insert new content to the fetcher's cache at a given index.
     * @param cacheKey The key of the cache to be added to.
     * @param value The new value to be inserted.
     * @param at The index where the new value will be added.
     */
    fun addCachedContent(cacheKey: K, value: T, at: Int) {
        // The list is created on first insert, and for a new list the only valid index is 0; any
        // other index makes add throw IndexOutOfBoundsException.
        mCachedContent.putIfAbsent(cacheKey, CopyOnWriteArrayList())
        mCachedContent[cacheKey]?.add(at, value)
    }

    /**
     * Inserts new content to the fetcher's cache.
     * @param cacheKey The key of the cache where the new content will be inserted.
     * @param values The new values to be inserted.
     */
    fun addCachedContent(cacheKey: K, values: List<T>) {
        // An empty values list still leaves an empty entry for the key.
        mCachedContent.putIfAbsent(cacheKey, CopyOnWriteArrayList())
        mCachedContent[cacheKey]?.addAll(values)
    }

    /**
     * Clears cached content for a given key.
     */
    fun clearCachedContent(cacheKey: K) {
        if (mCachedContent.containsKey(cacheKey)) {
            mCachedContent.remove(cacheKey)
        }
    }

    /**
     * Update in flight request map for a given key.
     * @param flightKey The key of the request.
     * @param flight True if the request is in flight, false otherwise.
     */
    fun setRequestInFlight(flightKey: K, flight: Boolean) {
        // False is stored rather than removing the key; isRequestInFlight treats a missing key as
        // false.
        mInFlightRequestMap[flightKey] = flight
    }

    /**
     * Check if a request is in flight for a given key.
     * @param flightKey The key of the request.
     *
     * @return True if there is an in flight request, false otherwise.
     */
    protected fun isRequestInFlight(flightKey: K) =
        NullableUtils.getOrDefault(mInFlightRequestMap[flightKey], false) == true

    /**
     * Returns true if the api should be refetched.
     *
     * @return true if the data should be refetched, false otherwise.
     */
    open fun shouldRefresh() = mRefreshPolicy.shouldRefresh()

    /**
     * Sets the last refresh time
     */
    protected fun updateLastRefreshTime() {
        mRefreshPolicy.updateLastRefreshTime()
    }

    /**
     * Fetches and caches new content.
     *
     * @param apiSingle The api request that returns the content.
     * @param requestFlightKey The key of the requested flight.
     * @param updateLastRefreshTimeOnSuccess True if the timer should reset on successful content
     * updates.
     * @param transformToTypeT Callback invoked to transform the result from the API request.
     * @return A [Maybe] that emits the content transformed from the API request.
     */
    protected fun <A> fetchTransformAndCache(
        requestFlightKey: K,
        apiSingle: Single<A>,
        transformToTypeT: (A) -> List<T>,
        updateLastRefreshTimeOnSuccess: Boolean = false,
        shouldReturnEmptyFunction: (() -> Boolean)? = null
    ): Maybe<List<T>> {
        // The transform runs twice, once to fill the cache and once to build the emitted list, so
        // it should give the same result on each call.
        return fetchAndCache(
            requestFlightKey,
            apiSingle,
            transformToTypeT,
            updateLastRefreshTimeOnSuccess,
            shouldReturnEmptyFunction
        )
            .map { transformToTypeT(it) }
    }

    /**
     * Fetches and caches new content.
     *
     * @param apiSingle The api request that returns the content.
     * @param requestFlightKey The key of the requested flight.
     * @param updateLastRefreshTimeOnSuccess True if the timer should reset on successful content
     * updates.
     * @return A [Maybe] that emits the response from the API request.
     */
    protected fun <A> fetchAndCache(
        requestFlightKey: K,
        apiSingle: Single<A>,
        transformToTypeT: (A) -> List<T>,
        updateLastRefreshTimeOnSuccess: Boolean = false,
        shouldReturnEmptyFunction: (() -> Boolean)? = null
    ): Maybe<A> {
        // Each success appends to any list already cached under the key; it never replaces it.
        return fetchNoCache(
            requestFlightKey,
            apiSingle,
            updateLastRefreshTimeOnSuccess,
            shouldReturnEmptyFunction
        )
            .doOnSuccess { response ->
                addCachedContent(requestFlightKey, transformToTypeT(response))
            }
            .async()
    }

    /**
     * Fetches new content without caching it at the end of the request.
     *
     * @param requestFlightKey The key of the requested flight.
     * @param apiSingle The api request that returns the content.
     * @param updateLastRefreshTimeOnSuccess True if the timer should reset on successful content
     * updates.
     * @return A [Maybe] that emits the response from the API request.
     */
    protected fun <A> fetchNoCache(
        requestFlightKey: K,
        apiSingle: Single<A>,
        updateLastRefreshTimeOnSuccess: Boolean = false,
        shouldReturnEmptyFunction: (() -> Boolean)? = null
    ): Maybe<A> {
        // The check runs when this method is called, not on subscription, and the flag is set only
        // once the Maybe is subscribed. A skipped call returns an empty Maybe without subscribing
        // to apiSingle.
        return if (isRequestInFlight(requestFlightKey) || shouldReturnEmptyFunction?.invoke() == true) {
            Maybe.empty()
        } else {
            apiSingle
                .doOnSubscribe { setRequestInFlight(requestFlightKey, true) }
                .doOnSuccess {
                    // The refresh time moves only on success, so a failed request leaves
                    // shouldRefresh unchanged.
                    if (updateLastRefreshTimeOnSuccess) {
                        updateLastRefreshTime()
                    }
                }
                .doFinally {
                    // doFinally also runs on error and disposal, so a failed or cancelled request
                    // cannot block later fetches for the key.
                    setRequestInFlight(requestFlightKey, false)
                }
                .toMaybe()
        }
    }
}
