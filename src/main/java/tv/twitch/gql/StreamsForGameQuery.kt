/*
 * Wraps a paged GraphQL query for the streams of one game, looked up by name, with optional
 * filters for languages, tags, freeform tags, sort order, request id and recommendation context.
 * Each Optional variable is sent only when present, so absent filters are left out of the request,
 * while includesFreeformTags is the one required variable. The reply is decoded by adapter() into
 * Data, and its streams wrap a StreamConnectionFragment that holds the edges, each edge's cursor
 * and pageInfo.hasNextPage. To fetch the next page, build a new instance with cursor set to the
 * last edge's cursor, for as long as hasNextPage is true.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.StreamsForGameQuery_ResponseAdapter
import tv.twitch.gql.adapter.StreamsForGameQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamConnectionFragment
import tv.twitch.gql.selections.StreamsForGameQuerySelections
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.StreamSort

data class StreamsForGameQuery(
  val name: Optional<String?>,
  val first: Optional<Int?>,
  val cursor: Optional<String?>,
  val languages: Optional<List<String>?>,
  val tags: Optional<List<String>?>,
  val freeformTags: Optional<List<String>?>,
  val includesFreeformTags: Boolean,
  val sort: Optional<StreamSort?>,
  val requestID: Optional<String?>,
  val recommendationsContext: Optional<RecommendationsContext?>,
) : Query<StreamsForGameQuery.Data> {
  override fun document(): String =
    """query StreamsForGameQuery(${'$'}name: String, ${'$'}first: Int, ${'$'}cursor: Cursor, ${'$'}languages: [String!], ${'$'}tags: [String!], ${'$'}freeformTags: [String!], ${'$'}includesFreeformTags: Boolean!, ${'$'}sort: StreamSort, ${'$'}requestID: ID, ${'$'}recommendationsContext: RecommendationsContext) { game(name: ${'$'}name) { streams(first: ${'$'}first, after: ${'$'}cursor, options: { languages: ${'$'}languages tags: ${'$'}tags freeformTags: ${'$'}freeformTags includeRestricted: [SUB_ONLY_LIVE] sort: ${'$'}sort requestID: ${'$'}requestID recommendationsContext: ${'$'}recommendationsContext } ) { __typename ... on StreamConnection { __typename ...StreamConnectionFragment } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment StreamConnectionFragment on StreamConnection { edges { cursor trackingID node { __typename ... on Stream { __typename ...StreamModelWithFreeformTagsFragment } } } pageInfo { hasNextPage } }"""

  override fun name(): String = "StreamsForGameQuery"

  override fun id(): String = "4845c40a7ca8bacd5c11666d0910b7a26b00bf3b3e39679a6e6bb44efcba2f8a"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StreamsForGameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StreamsForGameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
  .selections(StreamsForGameQuerySelections.root)
  .build()

  /**
   * game and streams are nullable, so a reply with no matching game decodes to Data(game = null)
   * rather than failing.
   */
  data class Data(
    val game: Game?,
  ) : Query.Data

  data class Game(
    val streams: Streams?,
  )

  /**
   * onStreamConnection is non-null here, even though the query reaches the connection fields only
   * through an inline ... on StreamConnection selection.
   */
  data class Streams(
    val __typename: String,
    val onStreamConnection: OnStreamConnection,
  )

  /**
   * The connection fields are held as a separate fragment type, so edges and pageInfo are read
   * from streamConnectionFragment and not from this class.
   */
  data class OnStreamConnection(
    val __typename: String,
    val streamConnectionFragment: StreamConnectionFragment,
  )

  companion object
}
