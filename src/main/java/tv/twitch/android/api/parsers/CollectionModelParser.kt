/*
 * Builds collection models, including their video items, from two query results: a user's
 * collection list and a single collection lookup. Both public methods funnel into the private
 * fragment parser. That parser requires an owner channel built by the channel parser, creates the
 * model, and then fills its items through the video parser.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.shared.api.pub.CollectionsQueryResponse
import tv.twitch.gql.CollectionItemsQuery
import tv.twitch.gql.CollectionsQuery
import tv.twitch.gql.fragment.CollectionModelFragment

class CollectionModelParser @Inject constructor(
    private val channelModelParser: ChannelModelParser,
    private val vodModelParser: CoreVodModelParser,
) {

    fun parseCollectionsQueryResponse(data: CollectionsQuery.Data): CollectionsQueryResponse {
        // Collections with a missing fragment, or that fail to parse, are dropped. A missing user
        // or connection yields an empty list.
        val collections =  data.user?.collections?.edges?.mapNotNull { it?.node?.collectionModelFragment?.let { parseCollectionModel(it) } } ?: emptyList()
        return CollectionsQueryResponse(
            collections = collections,
            hasMoreCollections = data.user?.collections?.pageInfo?.hasNextPage ?: false,
            lastCursor = data.user?.collections?.edges?.lastOrNull()?.cursor
        )
    }

    fun parseCollectionModel(data: CollectionItemsQuery.Data): CollectionModel? {
        return data.collection?.collectionModelFragment?.let { parseCollectionModel(it) }
    }

    private fun parseCollectionModel(data: CollectionModelFragment): CollectionModel? {
        // need these fields to be present
       if (data.id.isEmpty()) return null
       val owner = data.owner ?: return null
       val channelModelFragment = owner.channelModelFragment ?: return null

       // A null from the channel parser rejects the whole collection, not just the owner field.
       val channelModel = channelModelParser.parseChannelModel(channelModelFragment) ?: return null

       val collectionModel = CollectionModel(
           id = data.id,
           title = data.title,
           owner = channelModel,
           views = data.viewCount?.toLong() ?: 0L,
           length = data.lengthSeconds,
           itemCount = data.items.totalCount,
           updatedAt = data.updatedAt,
           thumbnailUrl = data.thumbnailURL,
           cursor = data.items.edges.lastOrNull()?.cursor,
           hasNextPage = data.items.pageInfo.hasNextPage
       )

        // the item index counts every edge, including those that fail to parse
        val items = data.items.edges.mapIndexedNotNull { index, edge ->
            val vodModel = vodModelParser.parseVodModel(edge?.node?.vodModelFragment) ?: return@mapIndexedNotNull null
            // With edges A, B, C where B fails to parse, the items get positions 0 and 2.
            CollectionVodModel(
                playable = vodModel,
                position = index,
                collectionTitle = collectionModel.title,
                collectionId = data.id
            )
        }

        // Items are attached only after construction, because each item copies the title from the
        // already built model.
        collectionModel.items = items

        return collectionModel
    }
}
