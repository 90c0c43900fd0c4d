/*
 * Fills a sectioned recycler adapter with search suggestions and routes taps through a separate
 * event dispatcher for each kind of suggestion. Three sections are registered at construction.
 * Recent past queries and popular cold-start suggestions each get a header config with a localized
 * label. A third section, with no header config, takes suggestions for the typed query. bind turns
 * SuggestableContent into recycler items through the item factory. Channel, category and
 * suggested-query items also store their list position under their text in currentTextMap, which
 * hasImplicitAcceptance reads back. displayCurrentQueryAsItems adds rows for the typed query and a
 * go-to-channel shortcut, and clear empties both the sections and the map.
 */
package tv.twitch.android.search.suggestion

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.search.ui.suggestion.DirectToChannelEvent
import tv.twitch.android.search.ui.suggestion.SuggestedCategoryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedChannelEvent
import tv.twitch.android.search.ui.suggestion.SuggestedPastQueryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedSearchEvent
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingType
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper

class SearchSuggestionAdapterBinder @Inject constructor(
    context: Context,
    private val suggestionRecyclerItemFactory: SuggestionRecyclerItemFactory,
    private val adapter: TwitchSectionAdapter,
    private val suggestedSearchEventDispatcher: EventDispatcher<SuggestedSearchEvent>,
    private val suggestedPastQueryEventDispatcher: EventDispatcher<SuggestedPastQueryEvent>,
    private val suggestedCategoryEventDispatcher: EventDispatcher<SuggestedCategoryEvent>,
    private val suggestedChannelEventDispatcher: EventDispatcher<SuggestedChannelEvent>,
    private val directToChannelEventDispatcher: EventDispatcher<DirectToChannelEvent>,
    private val streamBadgeHelper: StreamBadgeHelper
) {
    /**
     * Both header configs use IF_CONTENT with a localized string. The three keys registered here
     * are the only ones that the rest of the class adds items to or removes items from.
     */
    init {
        adapter.addContentSection(
            RECENT_SEARCH_SUGGESTIONS_KEY,
            null,
            HeaderConfig(
                SectionHeaderDisplayConfig.IF_CONTENT,
                context.getString(R.string.recent)
            )
        )

        adapter.addContentSection(
            COLD_START_SUGGESTIONS_KEY,
            null,
            HeaderConfig(
                SectionHeaderDisplayConfig.IF_CONTENT,
                context.getString(R.string.popular)
            )
        )

        adapter.addContentSection(SUGGESTIONS_USING_SEARCH_HISTORY_KEY)
    }

    /**
     * Maps a suggestion's raw text to the index it had in its source list. If two suggestions
     * share the same text, the one bound later overwrites the earlier position. Entries build up
     * across bind calls until clear.
     */
    private val currentTextMap = mutableMapOf<String, Int>()

    fun getAdapter() = adapter

    /**
     * Sections and map are cleared together so that positions from an earlier query cannot answer
     * hasImplicitAcceptance for a new one.
     */
    fun clear() {
        adapter.clearAllContentSections()
        currentTextMap.clear()
    }

    fun getSuggestedSearchEventDispatcher(): EventDispatcher<SuggestedSearchEvent> {
        return suggestedSearchEventDispatcher
    }

    fun getSuggestedPastQueryEventDispatcher(): EventDispatcher<SuggestedPastQueryEvent> {
        return suggestedPastQueryEventDispatcher
    }

    fun getSuggestedCategoryEventDispatcher(): EventDispatcher<SuggestedCategoryEvent> {
        return suggestedCategoryEventDispatcher
    }

    fun getSuggestedChannelEventDispatcher(): EventDispatcher<SuggestedChannelEvent> {
        return suggestedChannelEventDispatcher
    }

    fun getDirectToChannelEventDispatcher(): EventDispatcher<DirectToChannelEvent> {
        return directToChannelEventDispatcher
    }

    /**
     * Returns the position stored when a channel, category or kept suggested query with exactly
     * this text was bound, or null if there was none since the last clear. Past queries and the
     * mirrored typed query never store anything.
     */
    fun hasImplicitAcceptance(query: String): Int? {
        return currentTextMap[query]
    }

    /**
     * Past-query content fills both the recent and the popular sections. A suggestions response is
     * put into the third section through the adapter's top-of-section call, ahead of items already
     * there.
     */
    fun bind(suggestableContent: SuggestableContent, currentQuery: CharSequence?) {
        when (suggestableContent) {
            is SuggestableContent.SearchSuggestionPastQueries -> {
                val pastQueries = suggestableContent.pastQueries
                val pastQueriesItems: MutableList<RecyclerAdapterItem> = mutableListOf()
                for (pastQuery in pastQueries) {
                    pastQueriesItems.add(createPastQueryRecyclerItem(pastQuery))
                }
                adapter.addItemsToSectionWithKey(RECENT_SEARCH_SUGGESTIONS_KEY, pastQueriesItems)

                // Cold-start items store positions counted from 0 in their own list. Response
                // suggestions also count from 0, so a stored position depends on which list last
                // bound that text. Suggestions for which createAdapterItem returns null are
                // dropped.
                val coldStartSuggestionsItems = suggestableContent.coldStartSuggestions.mapIndexedNotNull { index, model ->
                    createAdapterItem(model, index, currentQuery)
                }
                adapter.addItemsToSectionWithKey(COLD_START_SUGGESTIONS_KEY, coldStartSuggestionsItems)
            }
            is SuggestableContent.SearchSuggestionsResponseModel -> {
                val suggestions = suggestableContent.getSuggestions()
                val searchSuggestionItems: MutableList<RecyclerAdapterItem> = mutableListOf()
                // pos counts every suggestion, including those dropped as null, so the stored
                // position is the index in the server list, not in the displayed list. For
                // example, if suggestion 0 matches the current query and is skipped, suggestion 1
                // is shown first but still stores position 1.
                for ((pos, suggestion) in suggestions.withIndex()) {
                    createAdapterItem(suggestion, pos, currentQuery)?.let {
                        searchSuggestionItems.add(it)
                    }
                }
                adapter.addItemsToTopOfSectionWithKey(SUGGESTIONS_USING_SEARCH_HISTORY_KEY, searchSuggestionItems)
            }
        }
    }

    /**
     * Returns null for any other content kind, and for a suggested query whose displayed text
     * equals the current query. Callers drop these nulls.
     */
    private fun createAdapterItem(
        model: SearchSuggestionModel,
        position: Int,
        currentQuery: CharSequence?
    ) = when (val content = model.content) {
        is SearchSuggestionContentModel.Channel -> createChannelRecyclerItem(content, model, position)
        is SearchSuggestionContentModel.Category -> createCategoryRecyclerItem(content, model, position)
        is SearchSuggestionContentModel.SuggestedQuery -> createSuggestedQueryRecyclerItemIfNotMatchingCurrentQuery(content, model, position, currentQuery)
        else -> null
    }

    /**
     * The query text and tracking info are copied into a new SuggestedQuery. No position is stored
     * for past queries.
     */
    private fun createPastQueryRecyclerItem(suggestedQuery: SearchSuggestionContentModel.SuggestedQuery): RecyclerAdapterItem {
        val recyclerModel =
            SuggestedContentRecyclerModel.PastQuery(SearchSuggestionContentModel.SuggestedQuery(suggestedQuery.query, suggestedQuery.suggestionTrackingInfo))
        return suggestionRecyclerItemFactory.createSuggestedPastQueryRecyclerItem(recyclerModel, suggestedPastQueryEventDispatcher)
    }

    private fun createSuggestedQueryRecyclerItemIfNotMatchingCurrentQuery(
        suggestedQuery: SearchSuggestionContentModel.SuggestedQuery,
        suggestion: SearchSuggestionModel,
        position: Int,
        currentQuery: CharSequence?
    ) = run {
        val transformedText = transformText(suggestion)
        // The comparison uses plain strings, so bold spans do not matter. A null currentQuery
        // becomes the text "null" through toString and is compared like any other value.
        if (currentQuery.toString() == transformedText.toString()) {
            null
        } else {
            val queryModel = SuggestedContentRecyclerModel.Query(suggestedQuery, transformedText)
            // The position is stored only when the item is kept, so a suggestion hidden because it
            // matches the query never makes hasImplicitAcceptance return a value.
            currentTextMap.put(suggestion.text, position) // save for use when the user selects one of these ordered suggestions
            suggestionRecyclerItemFactory.createSuggestedQueryRecyclerItem(queryModel, suggestedSearchEventDispatcher)
        }
    }

    private fun createCategoryRecyclerItem(
        suggestedCategory: SearchSuggestionContentModel.Category,
        suggestion: SearchSuggestionModel,
        position: Int
    ): RecyclerAdapterItem {
        val queryModel = SuggestedContentRecyclerModel.Category(suggestedCategory, transformText(suggestion))
        currentTextMap.put(suggestion.text, position) // save for use when the user selects one of these ordered suggestions
        return suggestionRecyclerItemFactory.createSuggestedCategoryRecyclerItem(queryModel, suggestedCategoryEventDispatcher)
    }

    private fun createChannelRecyclerItem(
        suggestedChannel: SearchSuggestionContentModel.Channel,
        suggestion: SearchSuggestionModel,
        position: Int
    ): RecyclerAdapterItem {
        val gameId = suggestedChannel.channel.gameId
        // The badge text is looked up from the channel's game id and passed into the recycler
        // model along with the highlighted name.
        val streamBadgeText = streamBadgeHelper.getStreamBadgeText(gameId)
        val queryModel = SuggestedContentRecyclerModel.Channel(suggestedChannel, transformText(suggestion), streamBadgeText)
        currentTextMap.put(suggestion.text, position) // save for use when the user selects one of these ordered suggestions
        return suggestionRecyclerItemFactory.createSuggestedChannelRecyclerItem(queryModel, suggestedChannelEventDispatcher)
    }

    /**
     * Both rows are appended to the end of the third section, so the typed-query row always comes
     * just before the go-to-channel row.
     */
    fun displayCurrentQueryAsItems(query: String, requestId: String) {
        createUserInputMirroredItem(requestId, query)
        createGoToChannelItem(requestId, query)
    }

    private fun createUserInputMirroredItem(requestId: String, currentQuery: String) {
        // Each call builds new tracking info with a fresh random UUID, the given requestId and
        // QueryType.UserTyped. The typed query fills both text slots.
        val suggestedQuery = SearchSuggestionContentModel.SuggestedQuery(
            currentQuery,
            SuggestionTrackingInfo(
                null,
                UUID.randomUUID().toString(),
                null,
                null,
                null,
                requestId,
                false,
                QueryType.UserTyped,
                currentQuery,
                currentQuery,
                null,
                null
            )
        )
        val queryModel = SuggestedContentRecyclerModel.Query(suggestedQuery, currentQuery)
        val queryItem = suggestionRecyclerItemFactory.createSuggestedQueryRecyclerItem(queryModel, suggestedSearchEventDispatcher)
        adapter.addItemToSectionWithKey(SUGGESTIONS_USING_SEARCH_HISTORY_KEY, queryItem)
    }

    private fun createGoToChannelItem(requestId: String, currentQuery: String) {
        // Uses the same tracking layout as the mirrored query, but marks the type as
        // DirectToChannel and leaves the second text slot null.
        val goToChannel = SearchSuggestionContentModel.DirectToChannel(
            currentQuery,
            SuggestionTrackingInfo(
                null,
                UUID.randomUUID().toString(),
                null,
                null,
                SuggestionTrackingType.DirectToChannel,
                requestId,
                false,
                QueryType.UserTyped,
                currentQuery,
                null,
                null,
                null
            )
        )
        val directToChannelModel = SuggestedContentRecyclerModel.DirectToChannel(goToChannel)
        val goToChannelItem = suggestionRecyclerItemFactory.createDirectToChannelRecyclerItem(directToChannelModel, directToChannelEventDispatcher)
        adapter.addItemToSectionWithKey(SUGGESTIONS_USING_SEARCH_HISTORY_KEY, goToChannelItem)
    }

    fun removeHistoryAtPosition(position: Int) {
        // The position is relative to the recent section. currentTextMap is not touched because
        // past queries never add to it.
        adapter.removeItemAtPositionWithKey(RECENT_SEARCH_SUGGESTIONS_KEY, position)
    }

    /**
     * Makes everything outside the highlight range bold and leaves [start, end) regular. For
     * example, "fortnite" with start 3 and end 5 gives bold "for", plain "tn" and bold "ite". If
     * start equals end, or there is no highlight, the plain text is returned.
     */
    private fun transformText(suggestion: SearchSuggestionModel): CharSequence {
        return suggestion.highlight?.let { searchHighlightModel ->
            when {
                searchHighlightModel.start == searchHighlightModel.end -> suggestion.text
                else -> {
                    val spannableString = SpannableString(suggestion.text).apply {
                        // A start outside the text skips the leading span. An end equal to the
                        // length skips the trailing span, because there is nothing after it to
                        // bold.
                        if (searchHighlightModel.start in 0 until length) {
                            setSpan(StyleSpan(Typeface.BOLD), 0, searchHighlightModel.start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        if (searchHighlightModel.end in 0 until length) {
                            setSpan(StyleSpan(Typeface.BOLD), searchHighlightModel.end, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // The styled text is copied into an immutable SpannedString before it is
                    // returned.
                    val spannedString = SpannedString(spannableString)
                    spannedString
                }
            }
        } ?: suggestion.text
    }

    companion object {
        private const val RECENT_SEARCH_SUGGESTIONS_KEY = "recentSearchSuggestionsKey"
        private const val COLD_START_SUGGESTIONS_KEY = "coldStartSuggestionsKey"
        private const val SUGGESTIONS_USING_SEARCH_HISTORY_KEY = "suggestionsUsingSearchHistory"
    }
}
