/*
 * Describes the GraphQL query that loads one collection by ID together with a page of its videos,
 * for the Apollo runtime. The caller supplies the collection ID and, optionally, a page size and a
 * cursor; serializeVariables writes them, adapter() turns the reply into Data, and rootField()
 * gives the matching compiled selection tree. The collection's own fields, each video and each
 * owner are read through CollectionModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CollectionItemsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CollectionItemsQuery_VariablesAdapter
import tv.twitch.gql.fragment.CollectionModelFragment
import tv.twitch.gql.selections.CollectionItemsQuerySelections

/**
 * itemCount and itemCursor are Apollo Optional values: Optional.Absent leaves the variable unsent,
 * while Optional.Present(null) sends an explicit null, and the nullable declarations (Int, Cursor)
 * in the document accept either.
 */
data class CollectionItemsQuery(
  val collectionId: String,
  val itemCount: Optional<Int?>,
  val itemCursor: Optional<String?>,
) : Query<CollectionItemsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CollectionItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CollectionItemsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField
      .Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      )
      .selections(
        selections = CollectionItemsQuerySelections.root
       )
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "8f6742720e460725bb66d18cfa475a8abe0f857482862d3555ec04ce748f6e88"

    const val OPERATION_NAME: String = "CollectionItemsQuery"

    /**
     * items(first: itemCount, after: itemCursor) pages through the collection: to get the next
     * page, pass the cursor of the last edge received as itemCursor while pageInfo.hasNextPage is
     * true. ${'$'} stands for a literal dollar sign inside the raw string.
     */
    const val OPERATION_DOCUMENT: String =
        """query CollectionItemsQuery(${'$'}collectionId: ID!, ${'$'}itemCount: Int, ${'$'}itemCursor: Cursor) { collection(id: ${'$'}collectionId) { __typename ...CollectionModelFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment CollectionModelFragment on Collection { id description lengthSeconds thumbnailURL(width: 300, height: 300) title updatedAt viewCount items(first: ${'$'}itemCount, after: ${'$'}itemCursor) { totalCount pageInfo { hasNextPage } edges { cursor node { __typename ...VodModelFragment } } } owner { __typename ...ChannelModelFragment } }"""
  }

  /**
   * collection is nullable, so an ID the server can't resolve yields Data with a null collection.
   */
  data class Data(
    val collection: Collection?,
  ) : Query.Data

  data class Collection(
    val __typename: String,
    val collectionModelFragment: CollectionModelFragment,
  )
}
