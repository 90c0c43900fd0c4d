/*
 * Pages through category search results for one query at a time, keeping the cursor, page number
 * and next-page flag between calls. fetch starts over when the query changes, and fetchMore
 * repeats the last query until the API reports no next page. Paging state changes only inside the
 * returned Maybe, so a caller must subscribe and let one page finish before requesting the next.
 */
package tv.twitch.android.shared.search.fetchers

import io.reactivex.Maybe
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload

class CategorySearchFetcher @Inject constructor(
    private val searchApi: SearchApi,
    refreshPolicy: RefreshPolicy
) : BaseFetcher<String, GameModelBase>(refreshPolicy) {

    private var lastQuery: String? = null
    private var hasNextPage: Boolean = true
    private var pageNumber: Int = 0
    private var cursor: String? = null
    private var currentRequestUUID: String? = null

    fun fetch(query: String?, liveOnly: Boolean): Maybe<CategoriesSectionSearchPayload> {
        if (query.isNullOrBlank()) {
            return Maybe.empty()
        }
        // reset clears lastQuery, so the new query is stored after it; calling with "b" after "a"
        // restarts at page 0 with no cursor.
        if (query != lastQuery) {
            reset()
            lastQuery = query
        }
        // Each call sends a fresh UUID as searchSessionId and the previous call's UUID as
        // requestUUID; doFinally then makes the fresh one current, whether the request succeeds,
        // fails or is disposed.
        val newRequestUUID = UUID.randomUUID().toString()
        return fetchNoCache(
            requestFlightKey = query,
            apiSingle = searchApi.searchForCategory(
                query = query,
                cursor = cursor,
                pageNumber = pageNumber,
                searchSessionId = newRequestUUID,
                requestUUID = currentRequestUUID,
                liveOnly = liveOnly
            )
        ).doOnSuccess {
            // For example, the first page of "abc" goes out with page 0 and no cursor; success
            // stores the returned cursor and moves to page 1.
            cursor = it.categoryCursor
            hasNextPage = it.hasNextPage
            pageNumber++
        }.doFinally {
            currentRequestUUID = newRequestUUID
        }
    }

    /**
     * A null lastQuery, as after reset, makes fetch return empty.
     */
    fun fetchMore(liveOnly: Boolean): Maybe<CategoriesSectionSearchPayload> {
        if (!hasNextPage) return Maybe.empty()
        return fetch(lastQuery, liveOnly)
    }

    override fun reset() {
        super.reset()
        cursor = null
        hasNextPage = true
        pageNumber = 0
        lastQuery = null
    }
}
