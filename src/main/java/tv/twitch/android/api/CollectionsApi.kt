/*
 * Fetches collections over GraphQL: the items of one collection, and the collections owned by a
 * user. Each reply is mapped through CollectionModelParser. Both queries pass networkFirst =
 * false, and both page by cursor.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.CollectionModelParser
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.CollectionsQueryResponse
import tv.twitch.android.shared.api.pub.ICollectionsApi
import tv.twitch.gql.CollectionItemsQuery
import tv.twitch.gql.CollectionsQuery
import tv.twitch.gql.type.CollectionsOptions

class CollectionsApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val collectionModelParser: CollectionModelParser
) : ICollectionsApi {

    /**
     * networkFirst = false lets a cached response answer this query.
     */
    override fun getCollectionItems(collectionId: String, after: String?, first: Int): Single<CollectionModel> {
        // The item count is always sent. A null after becomes Optional.Absent, so the first page
        // is requested.
        return gqlService.singleForQuery(
            query = CollectionItemsQuery(
                collectionId = collectionId,
                itemCount = Optional.Present(first),
                itemCursor = Optional.presentIfNotNull(after)
            ),
            transformer = collectionModelParser::parseCollectionModel,
            networkFirst = false
        )
    }

    /**
     * Supports forward paging with first and after, and backward paging with last and before, in
     * one call.
     */
    override fun getUserCollections(
        userId: Int,
        first: Int,
        after: String?,
        last: Int,
        before: String?
    ): Single<CollectionsQueryResponse> {
        // The integer userId is sent as a string. Both first and last are always present, while
        // after and before are sent only when non-null. excludeAnchor is fixed to false.
        return gqlService.singleForQuery(
            query = CollectionsQuery(
                userId = userId.toString(),
                first = Optional.Present(first),
                after = Optional.presentIfNotNull(after),
                options = Optional.Present(CollectionsOptions(excludeAnchor = Optional.Present(false))),
                last = Optional.Present(last),
                before = Optional.presentIfNotNull(before)
            ),
            transformer = collectionModelParser::parseCollectionsQueryResponse,
            networkFirst = false
        )
    }
}
