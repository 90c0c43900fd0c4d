/*
 * Supplies tag lists for tag pickers, choosing the source from the injected `tagScope`.
 * `fetchTopStreamTags` gives the default list shown with no query: cached top-stream tags, sorted
 * or filtered depending on scope. `fetchTags` runs a query-based search. It returns an empty
 * `Maybe` when the same query is already in flight or was the last query fetched. A new query
 * calls `reset()`, which clears the base fetcher state and `currentQueryString`. Callers must call
 * `reset()` before they can repeat the same query.
 */
package tv.twitch.android.shared.tags.search

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.tags.ITagApi
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.tags.LanguageTagManager
import tv.twitch.android.shared.tags.filterMusicTags
import tv.twitch.android.shared.tags.isMusicCategory
import tv.twitch.android.shared.tags.isMusicTag

class TagSearchFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val tagApi: ITagApi,
    private val tagScope: TagScope,
    private val game: GameModelBase?,
    private val languageTagManager: LanguageTagManager,
    private val searchApi: SearchApi,
    private val freeformTagsExperiment: FreeformTagsExperiment
) : BaseFetcher<String, CuratedTag>(refreshPolicy) {

    /**
     * Holds the last query accepted by `fetchTags` and is used to suppress repeats. It is null
     * after `reset()`.
     */
    private var currentQueryString: String? = null

    override fun reset() {
        super.reset()
        currentQueryString = null
    }

    fun fetchTopStreamTags(): Maybe<out List<Tag>> {
        return when (tagScope) {
            TagScope.SEARCH, TagScope.LIVE_CHANNELS -> {
                if (freeformTagsExperiment.isFreeformTagsEnabled()) {
                    // With the freeform-tags experiment on, these scopes show no suggested tags
                    // before the user types.
                    Maybe.just(emptyList())
                } else {
                    fetchTopStreamTagsGlobal().sortAlphabetically()
                }
            }
            TagScope.IN_CATEGORY_LIVE_CHANNELS -> {
                // If there is no game, or the game has no name, the category is null and the
                // result is an empty list.
                val category = game?.name?.let { name -> ITagApi.Category.ByName(name) }
                fetchTopStreamTagsForGame(category).sortAlphabetically()
            }
            // This goes through `fetchTags` with an empty query, so its deduplication applies. A
            // second call without `reset()` completes empty.
            TagScope.CATEGORY -> fetchTags("")
            TagScope.DASHBOARD -> fetchTopStreamTagsGlobal()
                .map { filterOutAutomatedOrLanguageTags(it, isMusicCategory(game)) }
                .sortAlphabetically()
            // "26936" is the music category id
            TagScope.MUSIC_TAGS -> fetchTopStreamTagsForGame(ITagApi.Category.ById("26936")).map { it.filterMusicTags() }
        }
    }

    /**
     * For example, with `filterMusic` false an automated tag and a language tag are removed but a
     * music tag is kept. With true, the music tag is removed as well.
     */
    private fun filterOutAutomatedOrLanguageTags(
        tags: List<CuratedTag>,
        filterMusic: Boolean
    ) = tags.filter {
        !it.isAutomated && !languageTagManager.isLanguageTag(it) &&
            !(filterMusic && it.isMusicTag())
    }

    private fun fetchTopStreamTagsGlobal(): Maybe<List<CuratedTag>> {
        val topTagsKey = "top_tags"
        val existingResults = getCachedContent(topTagsKey).orEmpty()
        // An empty cached list counts as a miss, so the API is called again.
        if (existingResults.isNotEmpty()) {
            return Maybe.just(existingResults)
        }
        val source = tagApi.getTopStreamTags(100)
        // The identity mapper passes the API list through unchanged.
        return fetchAndCache(topTagsKey, source, { result -> result })
    }

    private fun fetchTopStreamTagsForGame(category: ITagApi.Category?): Maybe<List<CuratedTag>> {
        if (category == null) {
            return Maybe.just(emptyList())
        }
        // Each category gets its own cache key, so lists for different games do not overwrite each
        // other.
        val topTagsKey = "top_tags_game_${category.value}"
        val existingResults = getCachedContent(topTagsKey).orEmpty()
        if (existingResults.isNotEmpty()) {
            return Maybe.just(existingResults)
        }
        val source = tagApi.getTopStreamTagsForCategory(category, 100)
        return fetchAndCache(topTagsKey, source, { result -> result })
    }

    fun fetchTags(queryString: String): Maybe<out List<Tag>> {
        val requestName = "TagSearchResults$queryString"
        // Trace: `fetchTags("a")` sets the current query to "a" and searches. Calling it again
        // with "a" completes empty. Then `fetchTags("b")` resets the fetcher and searches for "b".
        return if (isRequestInFlight(requestName) || currentQueryString == queryString) {
            Maybe.empty<List<Tag>>()
        } else {
            if (currentQueryString != queryString) {
                reset()
                currentQueryString = queryString
            }
            val source = fetchTagsForCurrentTagScope(queryString).toMaybe()
            // The in-flight flag is set only when the Maybe is subscribed. `doFinally` clears it
            // after success, error or disposal.
            source.doOnSubscribe {
                setRequestInFlight(requestName, true)
            }.doFinally {
                setRequestInFlight(requestName, false)
            }
        }
    }

    private fun fetchTagsForCurrentTagScope(queryString: String): Single<out List<Tag>> {
        return when (tagScope) {
            TagScope.SEARCH, TagScope.LIVE_CHANNELS -> searchLiveTags(queryString)
            // The game ID is passed as text; a missing game becomes an empty string in
            // `searchLiveTags`.
            TagScope.IN_CATEGORY_LIVE_CHANNELS -> searchLiveTags(queryString, game?.id?.toString())
            TagScope.CATEGORY -> searchApi.searchCategoryTags(queryString, 100)
            TagScope.DASHBOARD -> searchApi.searchApplicableTags(queryString)
                .map { filterOutAutomatedOrLanguageTags(it, isMusicCategory(game)) }
            TagScope.MUSIC_TAGS -> searchApi.searchApplicableTags(queryString)
                .map { it.filterMusicTags() }
        }
    }

    private fun Maybe<List<CuratedTag>>.sortAlphabetically() = map { tags ->
        tags.sortedWith { first, second -> compareValues(first.displayName, second.displayName) }
    }

    private fun searchLiveTags(queryString: String, gameId: String? = null): Single<out List<Tag>> {
        return if (freeformTagsExperiment.isFreeformTagsEnabled()) {
            // The freeform search uses the game's name and ignores `gameId` and the result limit
            // of 100.
            searchApi.searchLiveFreeformTags(queryString, game?.name.orEmpty())
        } else {
            searchApi.searchLiveTags(queryString, gameId.orEmpty(), 100)
        }
    }

    companion object
}
