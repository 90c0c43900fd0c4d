/*
 * Loads a collection's videos page by page through the collections API, sending back the cursor
 * each page returns to get the next. fetchInitial resets the paging state and then calls
 * fetchMore. fetchMore appends each successful page to the kept list that cachedContent reads.
 */
package tv.twitch.android.feature.collections

import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.shared.api.pub.ICollectionsApi

/**
 * Pages the videos of one collection and keeps every page loaded since the last initial fetch.
 */
class CollectionItemsFetcher @Inject constructor(
    private val collectionsApi: ICollectionsApi,
    @Named(IntentExtras.ParcelableCollectionModel) private val collection: CollectionModel
) {
    private val loaded = mutableListOf<CollectionVodModel>()
    private var cursor: String? = null
    private var hasNextPage = true

    /**
     * Returns a copy, so a list already handed out doesn't change as later pages arrive.
     */
    val cachedContent: List<CollectionVodModel>
        get() = loaded.toList()

    fun fetchInitial(): Maybe<List<CollectionVodModel>> {
        // The kept list empties at once, so cachedContent reads empty until the first page comes
        // back.
        loaded.clear()
        cursor = null
        hasNextPage = true
        return fetchMore()
    }

    /**
     * Completes empty once the last page has been loaded.
     */
    fun fetchMore(): Maybe<List<CollectionVodModel>> {
        if (!hasNextPage) {
            return Maybe.empty()
        }
        return collectionsApi.getCollectionItems(collection.id, cursor, PAGE_SIZE)
            .doOnSuccess { page ->
                cursor = page.cursor
                // A missing cursor also ends paging. Another request would send null again, the
                // same cursor fetchInitial starts from.
                hasNextPage = page.hasNextPage && page.cursor != null
                loaded.addAll(page.items)
            }
            .map { it.items }
            .toMaybe()
    }

    companion object {
        /**
         * Number of videos asked for in each request.
         */
        private const val PAGE_SIZE = 20
    }
}
