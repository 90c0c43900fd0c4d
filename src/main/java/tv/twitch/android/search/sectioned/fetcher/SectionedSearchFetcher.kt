/*
 * Pages through sectioned search results, keeping a cursor, a page counter and a has-more flag for
 * each SectionType, indexed by ordinal. fetchInitial clears all of this state, and the base
 * fetcher's state, before the first request. fetchMore reuses whatever the last successful
 * response left for that section. Each request goes through fetchNoCache, and on success the
 * searched section's slots advance; a Top search advances every section's slots instead. Once a
 * section reports no next page, later calls for it complete empty without a network call.
 */
package tv.twitch.android.search.sectioned.fetcher

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.search.api.SectionedSearchApi
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.SectionType

class SectionedSearchFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val sectionedSearchApi: SectionedSearchApi
) : BaseFetcher<String, AggregateSearchResponseModel>(refreshPolicy) {

    /**
     * All three arrays have one slot per SectionType, read and written by ordinal. A null cursor
     * here means that section has not yet had a response since the last reset.
     */
    private val cursors: Array<String?> = arrayOfNulls(SectionType.values().size)
    /**
     * Starts true for every section so that the first fetch of each section is allowed through.
     */
    private val hasNextPage: BooleanArray = BooleanArray(SectionType.values().size) { true }
    /**
     * Counts successful responses per section and starts at 0, so the first request sends page 0,
     * the next page 1, and so on.
     */
    private val pageNumbers: IntArray = IntArray(SectionType.values().size)

    fun fetchInitial(
        currentQuery: String,
        section: SectionType,
        bundle: SectionedSearchApi.SourceSearchQuerySubmitBundle?
    ): Maybe<AggregateSearchResponseModel> {
        reset()
        return fetch(currentQuery, section, bundle)
    }

    fun fetchMore(
        currentQuery: String,
        section: SectionType
    ): Maybe<AggregateSearchResponseModel> {
        return fetch(currentQuery, section, null)
    }

    private fun fetch(
        currentQuery: String,
        section: SectionType,
        bundle: SectionedSearchApi.SourceSearchQuerySubmitBundle?
    ): Maybe<AggregateSearchResponseModel> {
        return if (hasNextPage[section.ordinal]) {
            val cursor = cursors[section.ordinal]
            val pageNum = pageNumbers[section.ordinal]
            val fetchNetworkSingle = sectionedSearchApi.search(currentQuery, section, cursor, pageNum, bundle)
            // The query string is the fetcher key, and the cache is bypassed, so every call that
            // passes the gate hits the network.
            fetchNoCache(currentQuery, fetchNetworkSingle)
                .doOnSuccess { response ->
                    when (section) {
                        // A Top search takes the cursor and next-page flag for every section from
                        // the one response. For example, after the first Top fetch, Channel's page
                        // number is already 1 although Channel was never fetched on its own.
                        SectionType.Top -> updateCursorsAndPageNumbers(response, *SectionType.values())
                        SectionType.Channel, SectionType.Category, SectionType.Video ->
                            updateCursorsAndPageNumbers(response, section)
                        else -> return@doOnSuccess
                    }
                }
        } else {
            // Empty rather than an error, so subscribers just see completion when a section is
            // exhausted.
            Maybe.empty()
        }
    }

    override fun reset() {
        // The base state is cleared first, then every section returns to its starting values: null
        // cursor, page 0 and more pages available.
        super.reset()
        for (section in SectionType.values()) {
            cursors[section.ordinal] = null
            pageNumbers[section.ordinal] = 0
            hasNextPage[section.ordinal] = true
        }
    }

    private fun updateCursorsAndPageNumbers(
        response: AggregateSearchResponseModel,
        vararg sections: SectionType
    ) {
        for (section in sections) {
            cursors[section.ordinal] = response.getCursor(section)
            hasNextPage[section.ordinal] = response.hasNextPage(section)
            // Page numbers are counted locally rather than read from the response.
            pageNumbers[section.ordinal]++
        }
    }
}
