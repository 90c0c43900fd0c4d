/*
 * Defines a GraphQL query that fetches a page of streams, with its variables and the hooks Apollo
 * needs to send it and read its reply. Apollo writes the constructor properties as JSON variables
 * through serializeVariables, sends the text from document() together with name() and id(), and
 * parses the reply through adapter(). The parsed reply is nested as Data, then Streams, then
 * OnStreamConnection, which wraps StreamConnectionFragment. Every value sits in an immutable data
 * class, so instances carry no shared mutable state.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.PopularStreamsQuery_ResponseAdapter
import tv.twitch.gql.adapter.PopularStreamsQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamConnectionFragment
import tv.twitch.gql.selections.PopularStreamsQuerySelections
import tv.twitch.gql.type.Language
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.StreamSort

data class PopularStreamsQuery(
  val first: Optional<Int?>,
  val cursor: Optional<String?>,
  val languages: Optional<List<Language>?>,
  val tags: Optional<List<String>?>,
  val freeformTags: Optional<List<String>?>,
  val includesFreeformTags: Boolean,
  val sort: Optional<StreamSort?>,
  val requestID: Optional<String?>,
  val recommendationsContext: Optional<RecommendationsContext?>,
) : Query<PopularStreamsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes each property under the variable name that document()
    // declares.
    PopularStreamsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so that it reads one JSON object.
   */
  override fun adapter(): Adapter<Data> = PopularStreamsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Query, so Apollo walks the reply against the generated
   * selection tree starting at that object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(PopularStreamsQuerySelections.root).build()

  /**
   * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string template.
   * The cursor variable feeds the after argument. platformType and includeRestricted:
   * [SUB_ONLY_LIVE] are fixed in the text, not passed as variables. Every fragment the query
   * spreads, directly or through other fragments, is appended so the server gets all the
   * definitions.
   */
  override fun document(): String = "query PopularStreamsQuery(${'$'}first: Int, ${'$'}cursor: Cursor, ${'$'}languages: [Language!], ${'$'}tags: [String!], ${'$'}freeformTags: [String!], ${'$'}includesFreeformTags: Boolean!, ${'$'}sort: StreamSort, ${'$'}requestID: ID, ${'$'}recommendationsContext: RecommendationsContext) { streams(first: ${'$'}first, after: ${'$'}cursor, options: { platformType: all languages: ${'$'}languages tags: ${'$'}tags freeformTags: ${'$'}freeformTags includeRestricted: [SUB_ONLY_LIVE] sort: ${'$'}sort requestID: ${'$'}requestID recommendationsContext: ${'$'}recommendationsContext } ) { __typename ... on StreamConnection { __typename ...StreamConnectionFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment StreamConnectionFragment on StreamConnection { edges { cursor trackingID node { __typename ... on Stream { __typename ...StreamModelWithFreeformTagsFragment } } } pageInfo { hasNextPage } }"

  override fun name(): String = "PopularStreamsQuery"

  override fun id(): String = "a8ca785f900d0159ccf081c572e56c3dffe2ee4be63f820947b5ee598594c741"

  /**
   * streams is nullable, so callers must handle a reply with no connection.
   */
  data class Data(
    val streams: Streams?,
  ) : Query.Data


  /**
   * onStreamConnection is non-null here even though the document selects it with a type condition.
   */
  data class Streams(
    val __typename: String,
    val onStreamConnection: OnStreamConnection,
  )


  data class OnStreamConnection(
    val __typename: String,
    val streamConnectionFragment: StreamConnectionFragment,
  )

  companion object
}
