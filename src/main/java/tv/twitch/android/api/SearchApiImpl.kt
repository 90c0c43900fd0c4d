/*
 * Runs the app's searches as GraphQL queries and turns each response into models through
 * SearchPayloadParser. The searches are the aggregate search across sections, category search,
 * user lookup and several kinds of tag search, plus following or unfollowing a channel from the
 * results. A private extension maps each SearchTarget to a SearchForTarget, with Top meaning no
 * target at all. Every query sets networkFirst, and the follow mutations do not.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.SearchFollowResponse
import tv.twitch.android.shared.search.pub.model.SearchTarget
import tv.twitch.gql.FollowInSearchMutation
import tv.twitch.gql.SearchApplicableTagsQuery
import tv.twitch.gql.SearchCategoriesQuery
import tv.twitch.gql.SearchCategoryTagsQuery
import tv.twitch.gql.SearchForQuery
import tv.twitch.gql.SearchLiveFreeformTagsInCategoryQuery
import tv.twitch.gql.SearchLiveFreeformTagsQuery
import tv.twitch.gql.SearchLiveTagsQuery
import tv.twitch.gql.SearchUserQuery
import tv.twitch.gql.UnfollowUserMutation
import tv.twitch.gql.type.SearchForTarget
import tv.twitch.gql.type.SearchIndex

class SearchApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val searchPayloadParser: SearchPayloadParser,
    private val freeformTagsExperiment: FreeformTagsExperiment
) : SearchApi {

    /**
     * The top target searches every section at once; any other target pages through its own
     * section from the cursor.
     */
    override fun searchForAggregate(
        query: String,
        cursor: String?,
        target: SearchTarget,
        pageNumber: Int,
        searchSessionId: String?,
        requestUUID: String?
    ): Single<AggregateSearchResponseModel> {
        // Read once and sent as both freeform flags, so the two always match within one request.
        val freeformTagsEnabled = freeformTagsExperiment.isFreeformTagsEnabled()
        // For Top the target is Absent, and for any other target it carries the cursor. A null
        // searchSessionId reaches the parser as an empty string, while requestUUID may stay null.
        return graphQlService.singleForQuery(
            SearchForQuery(
                userQuery = query,
                platform = PLATFORM,
                target = Optional.presentIfNotNull(target.toSearchForTarget(cursor)),
                includesFreeformTags = freeformTagsEnabled,
                includesFreeformTagsInSearch = freeformTagsEnabled
            ),
            { data ->
                searchPayloadParser.parseAggregateSearchResponseModel(
                    data, pageNumber, query, searchSessionId.orEmpty(), requestUUID
                )
            },
            networkFirst = true
        )
    }

    /**
     * Fails when the server sends no categories section.
     */
    override fun searchForCategory(
        query: String,
        cursor: String?,
        pageNumber: Int,
        searchSessionId: String,
        requestUUID: String?,
        liveOnly: Boolean
    ): Single<CategoriesSectionSearchPayload> =
        graphQlService.singleForQuery(
            SearchCategoriesQuery(query = query, cursor = Optional.presentIfNotNull(cursor)),
            { data ->
                searchPayloadParser.parseGamesPayload(data, pageNumber, query, searchSessionId, requestUUID)
                    ?: throw IllegalStateException("No categories found for $query")
            },
            networkFirst = true
        )

    /**
     * The userID is sent as the query text of the user search, and the parser's method maps the
     * whole response to channel models.
     */
    override fun searchForUsers(userID: String): Single<List<ChannelModel>> =
        graphQlService.singleForQuery(
            SearchUserQuery(query = userID),
            searchPayloadParser::parseUsersPayload,
            networkFirst = true
        )

    /**
     * The query is offered as a freeform tag when live channels (in the category, when one is
     * given) carry it.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun searchLiveFreeformTags(query: String, categoryName: String): Single<List<FreeformTag>> =
        if (categoryName.isEmpty()) {
            // An empty categoryName searches live channels in every category. The query is sent as
            // the single freeform tag being asked about.
            graphQlService.singleForQuery(
                SearchLiveFreeformTagsQuery(freeformTags = listOf(query)),
                { data -> searchPayloadParser.parseSearchLiveFreeformTagsResponse(data, query) },
                networkFirst = true
            )
        } else {
            // With a category, the lookup is by the category's name rather than its id, and it
            // uses its own parser method.
            graphQlService.singleForQuery(
                SearchLiveFreeformTagsInCategoryQuery(name = categoryName, freeformTags = listOf(query)),
                { data -> searchPayloadParser.parseSearchLiveFreeformTagsInCategoryResponse(data, query) },
                networkFirst = true
            )
        }

    /**
     * An empty categoryId becomes null and then Absent, so the search is not limited to a
     * category, while the limit is always sent. For example, query art, categoryId "" and limit 5
     * give categoryID Absent and limit Present(5).
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun searchLiveTags(query: String, categoryId: String, limit: Int): Single<List<CuratedTag>> =
        graphQlService.singleForQuery(
            SearchLiveTagsQuery(
                userQuery = query,
                categoryID = Optional.presentIfNotNull(categoryId.ifEmpty { null }),
                limit = Optional.Present(limit)
            ),
            { data -> searchPayloadParser.parseSearchLiveTagsResponse(data) },
            networkFirst = true
        )

    /**
     * Here the limit is passed straight through as a plain value, not wrapped in Optional.
     */
    override fun searchCategoryTags(query: String, limit: Int): Single<List<CuratedTag>> =
        graphQlService.singleForQuery(
            SearchCategoryTagsQuery(userQuery = query, limit = limit),
            { data -> searchPayloadParser.parseSearchCategoryTagsResponse(data) },
            networkFirst = true
        )

    /**
     * Always sends APPLICABLE_TAGS_LIMIT as the limit, so the caller cannot change it.
     */
    override fun searchApplicableTags(query: String): Single<List<CuratedTag>> =
        graphQlService.singleForQuery(
            SearchApplicableTagsQuery(userQuery = query, limit = APPLICABLE_TAGS_LIMIT),
            { data -> searchPayloadParser.parseSearchApplicableTagsResponse(data) },
            networkFirst = true
        )

    /**
     * Follows (or unfollows) a channel from the search results; fails when the server's reply
     * says neither.
     */
    override fun followInSearch(channelId: String, shouldFollow: Boolean): Single<SearchFollowResponse> =
        if (!shouldFollow) {
            // The unfollow's reply names no user (the caller reads only that it succeeded); a null
            // unfollowUser fails the Single.
            graphQlService.singleForMutation(
                UnfollowUserMutation(targetId = channelId),
                { data -> data.unfollowUser?.let { SearchFollowResponse.Success(channelId.toInt(), "", null, null, null, null, null) } }
            )
        } else graphQlService.singleForMutation(
            FollowInSearchMutation(targetId = channelId, disableNotifications = !shouldFollow),
            { data ->
                searchPayloadParser.parseSearchFollowResponse(data)
                    ?: throw IllegalStateException("No follow response for $channelId")
            }
        )

    /**
     * Maps a target to its search index along with the cursor. A null cursor becomes Absent, and
     * the limit is always Absent. For example, Video with cursor c gives
     * SearchForTarget(cursor=Present(c), index=VOD, limit=Absent).
     */
    private fun SearchTarget.toSearchForTarget(cursor: String?): SearchForTarget? {
        val index = when (this) {
            // Returns null from the whole function, not just from the when, so no SearchForTarget
            // is built.
            SearchTarget.Top -> return null
            SearchTarget.Channel -> SearchIndex.CHANNEL
            // Category searches go to the GAME index.
            SearchTarget.Category -> SearchIndex.GAME
            SearchTarget.Video -> SearchIndex.VOD
            SearchTarget.ChannelWithTag -> SearchIndex.CHANNEL_WITH_TAG
        }
        return SearchForTarget(
            cursor = cursor?.let { Optional.Present(it) } ?: Optional.Absent,
            index = index,
            limit = Optional.Absent
        )
    }

    /**
     * PLATFORM is sent with every aggregate search, and APPLICABLE_TAGS_LIMIT is used only by
     * searchApplicableTags.
     */
    private companion object {
        const val PLATFORM = "android"
        const val APPLICABLE_TAGS_LIMIT = 100
    }
}
