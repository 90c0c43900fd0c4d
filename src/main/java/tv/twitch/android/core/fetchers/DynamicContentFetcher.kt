package tv.twitch.android.core.fetchers

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A fetcher that makes API requests and caches the content.
 * @param T The type of content being fetched
 * @property cursor Current cursor of the paged fetcher.
 */
abstract class DynamicContentFetcher<R, K : Any, T : Any, A> constructor(
    refreshPolicy: RefreshPolicy
) : BaseFetcher<K, T>(refreshPolicy) {
    abstract val cacheKey: K

    protected var cursor: String? = null

    protected var hasMoreContent: Boolean = true

    abstract fun getQuerySingle(
        cursor: String?,
        arg: A
    ): Single<R>

    abstract fun getTransformToCache(): (R) -> List<T>

    /**
     * Makes the first paged request and transforms and caches the result.
     *
     * @return A [Maybe] that emits the list of entries.
     */
    fun fetchInitial(arg: A): Maybe<List<T>> {
        // reset runs before the query is built, so the cursor is null and the first page replaces
        // any earlier pages.
        reset()
        return fetchTransformAndCache(
            cacheKey,
            getQuerySingle(cursor = cursor, arg),
            getTransformToCache(),
            true
        )
    }

    /**
     * Make first paged request and return the response if successful.
     */
    fun fetchInitialResponse(arg: A): Maybe<R> {
        reset()
        return fetchAndCache(
            cacheKey,
            getQuerySingle(cursor = cursor, arg),
            getTransformToCache(),
            true
        )
    }

    /**
     * Make subsequent paged requests and transform and cache the results.
     *
     * @return A [Maybe] that emits the list of entries.
     */
    fun fetchMore(arg: A): Maybe<List<T>> {
        // This class never sets hasMoreContent to false; only reset changes it, setting it back to
        // true.
        if (!hasMoreContent) {
            return Maybe.empty()
        }
        // Uses the current cursor, and the new page is appended to the pages already cached under
        // cacheKey.
        return fetchTransformAndCache(
            cacheKey,
            getQuerySingle(cursor = cursor, arg),
            getTransformToCache(),
            true
        )
    }

    /**
     * Returns the cached entries for the paged fetcher's current cache key.
     *
     * @return The cached entries.
     */
    fun getCachedContent(): List<T> = getCachedContent(cacheKey) ?: emptyList()

    /**
     * Inserts new entries to the paged fetcher's current cache.
     *
     * @param contentToAdd The new entries to be inserted.
     */
    fun addCachedContent(contentToAdd: List<T>) {
        addCachedContent(cacheKey, contentToAdd)
    }

    fun hasMoreContent(): Boolean {
        return hasMoreContent
    }

    fun isRequestInFlight(): Boolean {
        return isRequestInFlight(cacheKey)
    }

    /**
     * Besides the cache and in-flight flags, paging state returns to the first page.
     */
    override fun reset() {
        super.reset()
        cursor = null
        hasMoreContent = true
    }
}
