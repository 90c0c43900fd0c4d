/*
 * Fetches a channel's collections as a paged connection, and pages the videos inside each
 * collection at the same time. The constructor takes pagination-style argument names and stores
 * them under the query's variable names: channelId, collectionsCount, collectionsCursor, itemCount
 * and itemCursor. serializeVariables hands those properties to the variables adapter. equals,
 * hashCode and toString cover all six values, so any change to any variable makes a distinct
 * query. The response yields pageInfo plus edges, each holding a cursor and a node that carries
 * CollectionModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CollectionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CollectionsQuery_VariablesAdapter
import tv.twitch.gql.fragment.CollectionModelFragment
import tv.twitch.gql.selections.CollectionsQuerySelections
import tv.twitch.gql.type.CollectionsOptions

/**
 * userId, first, after, last and before are plain parameters rather than properties, and exist
 * only to initialise the renamed fields below. options is the only argument kept under its own
 * name.
 */
class CollectionsQuery(
  userId: String,
  first: Optional<Int?>,
  after: Optional<String?>,
  val options: Optional<CollectionsOptions?>,
  last: Optional<Int?>,
  before: Optional<String?>,
) : Query<CollectionsQuery.Data> {
  val channelId: String = userId

  /**
   * Apollo's Optional separates Absent, where the variable is not sent, from Present(null), where
   * an explicit null is sent. Both are kept as given and compared as such in equals.
   */
  val collectionsCount: Optional<Int?> = first

  val collectionsCursor: Optional<String?> = after

  /**
   * Taken from the constructor parameter last, yet used in the document as the first: argument of
   * each collection's items.
   */
  val itemCount: Optional<Int?> = last

  /**
   * Taken from the constructor parameter before, yet passed as the after: cursor of each
   * collection's items.
   */
  val itemCursor: Optional<String?> = before

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CollectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CollectionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CollectionsQuerySelections.root).build()

  /**
   * collectionsCount and collectionsCursor page the outer collections list. itemCount and
   * itemCursor are used inside CollectionModelFragment's items(first:, after:), so one item page
   * size and one cursor apply to every collection returned. Every fragment the selection reaches,
   * directly or through nesting, is defined in this one string.
   */
  override fun document(): String =
      "query CollectionsQuery(\$channelId: ID!, \$collectionsCount: Int, \$collectionsCursor: Cursor, \$options: CollectionsOptions, \$itemCount: Int, \$itemCursor: Cursor) { user(id: \$channelId) { collections(first: \$collectionsCount, after: \$collectionsCursor, options: \$options) { pageInfo { hasNextPage } edges { cursor node { __typename ...CollectionModelFragment } } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment CollectionModelFragment on Collection { id description lengthSeconds thumbnailURL(width: 300, height: 300) title updatedAt viewCount items(first: \$itemCount, after: \$itemCursor) { totalCount pageInfo { hasNextPage } edges { cursor node { __typename ...VodModelFragment } } } owner { __typename ...ChannelModelFragment } }"

  override fun id(): String = "229b9dd0a73e6021669b654d49adb714558315803caa86caffbccd9fc8f1d3c8"

  override fun name(): String = "CollectionsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionsQuery) return false
    return channelId == other.channelId &&
        collectionsCount == other.collectionsCount &&
        collectionsCursor == other.collectionsCursor &&
        options == other.options &&
        itemCount == other.itemCount &&
        itemCursor == other.itemCursor
  }

  /**
   * Combines the six hashes with the usual 31 multiplier, in the same order as equals. If each
   * component hashed to 1, the result would go 1, 32, 993, 30784, 954305, 29583456. Larger values
   * wrap silently in Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = channelId.hashCode()
    result = 31 * result + collectionsCount.hashCode()
    result = 31 * result + collectionsCursor.hashCode()
    result = 31 * result + options.hashCode()
    result = 31 * result + itemCount.hashCode()
    result = 31 * result + itemCursor.hashCode()
    return result
  }

  override fun toString(): String =
      "CollectionsQuery(channelId=$channelId, collectionsCount=$collectionsCount, collectionsCursor=$collectionsCursor, options=$options, itemCount=$itemCount, itemCursor=$itemCursor)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val collections: Collections?,
  )

  data class Collections(
    val pageInfo: PageInfo,
    val edges: List<Edge?>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  /**
   * cursor is nullable while node is not. Paging on means passing a non-null edge cursor back as
   * collectionsCursor while pageInfo.hasNextPage is true.
   */
  data class Edge(
    val cursor: String?,
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val collectionModelFragment: CollectionModelFragment,
  )

  companion object
}
