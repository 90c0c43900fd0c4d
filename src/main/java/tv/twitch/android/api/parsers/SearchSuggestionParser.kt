/*
 * Turns GraphQL search-suggestion responses into SearchSuggestionModel lists along two paths.
 * Cold-start suggestions are built from two fixed stream fragments plus a games list. Typed-query
 * suggestions are built from the response edges. Both paths send game and channel data through the
 * injected GameModelParser and ChannelModelParser, then into shared category and channel builders,
 * which call createSuggestionTrackingInfo. No state is kept between calls, and every tracking
 * record gets a freshly generated random UUID.
 */
package tv.twitch.android.api.parsers

import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlin.comparisons.compareValues
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchHighlightModel
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel
import tv.twitch.android.shared.search.pub.model.SearchSuggestionModel
import tv.twitch.android.shared.search.pub.model.SearchSuggestionTrackingModel
import tv.twitch.android.shared.search.pub.model.SuggestableContent
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingType
import tv.twitch.gql.ColdStartSearchSuggestionsQuery
import tv.twitch.gql.SearchSuggestionsQuery
import tv.twitch.gql.fragment.ColdStartSearchSuggestionStreamsFragment

class SearchSuggestionParser @Inject constructor(
    private val channelModelParser: ChannelModelParser,
    private val gameModelParser: GameModelParser
) {
    /**
     * Builds suggestions shown before any query is typed. Each game and its live channels are
     * flattened into one list, then categories are moved ahead of channels. The requestId becomes
     * the search session id of every item.
     */
    fun createColdStartSuggestionResponseModel(
        coldStartResponse: ColdStartSearchSuggestionsQuery.Data,
        requestId: String,
    ): List<SearchSuggestionModel> {
        val searchSuggestionModels = mutableListOf<SearchSuggestionModel>()
        // The two fixed fragments are extracted before the games list, so after distinctBy their
        // entries win over the same game appearing later.
        val freeFireroue = extractGameAndChannelFromColdStartFragment(
            coldStartResponse.freeFireStreams?.coldStartSearchSuggestionStreamsFragment
        )
        val pubgMobileroute = extractGameAndChannelFromColdStartFragment(
            coldStartResponse.pubgMobileStreams?.coldStartSearchSuggestionStreamsFragment
        )
        // A missing games connection gives an empty list rather than null. An edge whose fragment
        // does not parse gives a null pair, which filterNotNull drops below.
        val rouletteFlow = coldStartResponse.games?.edges?.map {
            extractGameAndChannelFromColdStartFragment(it.node?.coldStartSearchSuggestionStreamsFragment)
        } ?: emptyList()
        // distinctBy keeps only the first pair for each game by GameModel equality, so a game
        // returned by several sources is listed once.
        val gameChannelList = (listOf(freeFireroue, pubgMobileroute)
                + rouletteFlow)
            .filterNotNull()
            .distinctBy { (game, _) -> game }
        // Each game is added just before its own channels; the sort below then regroups all items
        // by kind.
        gameChannelList.forEach { (game, channels) ->
            val searchGame = createSearchSuggestionModelFromGameModel(game, requestId)
            val searchChannels = channels.map {
                createSearchSuggestionModelFromChannelModel(it, requestId)
            }
            searchSuggestionModels.add(searchGame)
            searchSuggestionModels.addAll(searchChannels)
        }
        // A Boolean key sorts false first, so Category items (key false) lead. For example, [G1,
        // C1, C2, G2, C3] becomes [G1, G2, C1, C2, C3], and each group keeps its order. Lists of
        // zero or one item skip the sort.
        if (searchSuggestionModels.size > 1) {
            // Stable sort that moves category suggestions ahead of channel suggestions
            searchSuggestionModels.sortWith { lhs, rhs ->
                compareValues(
                    lhs.content !is SearchSuggestionContentModel.Category,
                    rhs.content !is SearchSuggestionContentModel.Category
                )
            }
        }
        return searchSuggestionModels
    }

    /**
     * Pairs the fragment's game with its streams' broadcasters, or returns null when the game
     * parser yields null, which drops the game and its channels together. Each channel is parsed
     * with this game's name and id as its active game. Edges that fail to parse are skipped, and
     * missing streams give an empty list.
     */
    private fun extractGameAndChannelFromColdStartFragment(coldStartFragment: ColdStartSearchSuggestionStreamsFragment?): Pair<GameModel, List<ChannelModel>>? {
        return gameModelParser.parseGameModel(coldStartFragment?.gameModelFragment)?.let { game ->
            val channels =
                coldStartFragment?.streams?.edges?.mapNotNull { edge ->
                    channelModelParser.parseChannelModel(
                        edge?.node?.broadcaster?.channelModelWithoutStreamModelFragment,
                        game.name,
                        activeGameDbId = game.id
                    )
                } ?: emptyList()
            game to channels
        }
    }

    /**
     * Wraps a cold-start game as a category suggestion. It gets a random id, the game id as model
     * id, and an empty box art URL when none is set. It has no server tracking or query text and
     * is tagged ColdStartCategory.
     */
    private fun createSearchSuggestionModelFromGameModel(
        gameModel: GameModel,
        searchSessionId: String
    ): SearchSuggestionModel {
        val category = createCategorySuggestion(
            UUID.randomUUID().toString(),
            gameModel.id.toString(),
            gameModel.boxArtUrl ?: "",
            gameModel,
            gameModel.name,
            tracking = null,
            SuggestionTrackingType.ColdStartCategory,
            searchSessionId,
            queryText = null
        )
        return SearchSuggestionModel(category, highlight = null, text = gameModel.name)
    }

    /**
     * Wraps a cold-start channel as a ColdStartChannel suggestion marked as broadcasting, instead
     * of deriving that from a stream id as createSuggestionContent does.
     */
    private fun createSearchSuggestionModelFromChannelModel(
        channelModel: ChannelModel,
        searchSessionId: String
    ): SearchSuggestionModel {
        val category = createChannelSuggestion(
            id = UUID.randomUUID().toString(),
            modelID = channelModel.id.toString(),
            channelModel = channelModel,
            isBroadcasting = true,
            text = channelModel.displayName,
            tracking = null,
            SuggestionTrackingType.ColdStartChannel,
            searchSessionId,
            queryText = null
        )
        return SearchSuggestionModel(category, highlight = null, text = channelModel.displayName)
    }

    /**
     * Maps a typed-query response to suggestions plus response-level tracking. Returns null when
     * searchSuggestions or its edges are missing, because the elvis return exits the whole
     * function and not just the let block. Edges whose content cannot be built are dropped, so the
     * list can be shorter than the edges.
     */
    fun createSearchSuggestionsResponseModel(
        searchResponse: SearchSuggestionsQuery.Data,
        requestId: String,
        queryText: String
    ): SuggestableContent.SearchSuggestionsResponseModel? {
        // Server tracking is read once and shared by the tracking info of every suggestion in this
        // response.
        val tracking = searchResponse.searchSuggestions?.tracking

        return searchResponse.searchSuggestions?.let {
            val suggestions = it.edges?.mapNotNull { suggestion ->
                val suggestionContent =
                        createSuggestionContent(
                            suggestion.node.id,
                            suggestion.node.content,
                            suggestion.node.text,
                            tracking,
                            requestId,
                            queryText
                        )
                // The highlight holds the matched start and end only when the server sent matching
                // characters; otherwise it is null.
                suggestionContent?.let { contentModel ->
                    val highlight = suggestion.node.matchingCharacters?.let { chars ->
                        createHighlight(chars)
                    }
                    SearchSuggestionModel(contentModel, highlight, suggestion.node.text)
                }
                }?.toCollection(ArrayList()) ?: return null

            // The response-level model comes from the same tracking object and is null when that
            // object is absent.
            val searchSuggestionTrackingModel = searchResponse.searchSuggestions?.tracking?.let {
                createTrackingInfo(it)
            }
            SuggestableContent.SearchSuggestionsResponseModel(suggestions, searchSuggestionTrackingModel)
        }
    }

    private fun createTrackingInfo(tracking: SearchSuggestionsQuery.Tracking) =
        SearchSuggestionTrackingModel(
            modelTrackingId = tracking.modelTrackingID,
            responseId = tracking.responseID
        )

    /**
     * Picks the content kind from whichever fragment is present, checking category before channel.
     * With neither, it falls back to a suggested query built from the text. A category or channel
     * whose game or channel model does not parse returns null, and the caller drops it.
     */
    private fun createSuggestionContent(
        id: String,
        content: SearchSuggestionsQuery.Content?,
        text: String,
        tracking: SearchSuggestionsQuery.Tracking?,
        requestId: String,
        queryText: String
    ): SearchSuggestionContentModel? {
        val suggestion = content?.onSearchSuggestionCategory
        val channel = content?.onSearchSuggestionChannel

        return if (suggestion != null) {
            val gameModel = gameModelParser.parseGameModel(suggestion.game?.gameModelFragment) ?: return null
            createCategorySuggestion(
                id,
                suggestion.id,
                suggestion.boxArtURL,
                gameModel,
                text,
                tracking,
                SuggestionTrackingType.Category,
                requestId,
                queryText
            )
        } else if (channel != null) {
            val channelModel = channelModelParser.parseChannelModel(channel.user?.channelModelFragment)
                ?: return null
            // Broadcasting is true only when the user has a stream with a non-null id.
            val isBroadcasting = channel.user?.stream?.id != null
            createChannelSuggestion(
                id,
                channel.id,
                channelModel,
                isBroadcasting,
                text,
                tracking,
                SuggestionTrackingType.Channel,
                requestId,
                queryText
            )
        } else {
            createSuggestedQuery(id, text, tracking, requestId, queryText)
        }
    }

    private fun createSuggestedQuery(
        id: String,
        text: String,
        tracking: SearchSuggestionsQuery.Tracking?,
        requestId: String,
        queryText: String
    ): SearchSuggestionContentModel {
        // Plain query suggestions are tracked as Text and carry only their text.
        val trackingInfo = createSuggestionTrackingInfo(id, tracking, SuggestionTrackingType.Text, requestId, queryText, text)
        return SearchSuggestionContentModel.SuggestedQuery(text, trackingInfo)
    }

    private fun createChannelSuggestion(
        id: String,
        modelID: String,
        channelModel: ChannelModel,
        isBroadcasting: Boolean,
        text: String,
        tracking: SearchSuggestionsQuery.Tracking?,
        trackingType: SuggestionTrackingType,
        requestId: String,
        queryText: String?
    ): SearchSuggestionContentModel {
        // Tracking carries the channel id only when it is positive; an id of 0 or below is sent as
        // null.
        val channelId = channelModel.id.takeIf { it > 0 }
        val trackingInfo =
            createSuggestionTrackingInfo(id, tracking, trackingType, requestId, queryText, text, channelId = channelId?.toString())
        return SearchSuggestionContentModel.Channel(modelID, channelModel, isBroadcasting, trackingInfo)
    }

    private fun createCategorySuggestion(
        id: String,
        modelID: String,
        boxArtURL: String,
        gameModel: GameModel,
        text: String,
        tracking: SearchSuggestionsQuery.Tracking?,
        trackingType: SuggestionTrackingType,
        requestId: String,
        queryText: String?
    ): SearchSuggestionContentModel {
        // As with channels, a game id of 0 or below reaches tracking as null.
        val gameId = gameModel.id.takeIf { it > 0 }
        val trackingInfo =
            createSuggestionTrackingInfo(id, tracking, trackingType, requestId, queryText, text, gameId = gameId?.toString())
        return SearchSuggestionContentModel.Category(
            modelID,
            boxArtURL,
            gameModel,
            trackingInfo
        )
    }

    private fun createHighlight(highlight: SearchSuggestionsQuery.MatchingCharacters) =
        SearchHighlightModel(highlight.start, highlight.end)

    /**
     * Each call generates a new random UUID, so every suggestion gets its own tracking value.
     * SuggestionTrackingInfo receives positional arguments with channelId before gameId, the
     * reverse of this method's parameter order. Both are String?, so reordering either side would
     * silently swap them. The constant true and QueryType.Suggestion apply to all suggestion
     * kinds.
     */
    private fun createSuggestionTrackingInfo(
        id: String,
        tracking: SearchSuggestionsQuery.Tracking?,
        trackingType: SuggestionTrackingType,
        requestId: String,
        queryText: String?,
        text: String,
        gameId: String? = null,
        channelId: String? = null
    ) = SuggestionTrackingInfo(
        id,
        UUID.randomUUID().toString(),
        tracking?.responseID,
        tracking?.modelTrackingID,
        trackingType,
        requestId,
        true,
        QueryType.Suggestion,
        queryText,
        text,
        channelId,
        gameId
    )
}
