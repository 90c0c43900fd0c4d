/*
 * Describes one GraphQL query that fetches recommended streams. The data class holds the
 * variables, and serializeVariables passes them to the variables adapter. adapter() and
 * rootField() let Apollo parse the JSON reply into the nested Data, RecommendedStreams, Edge and
 * Node classes. The Boolean flags feed @include directives in document(): when includeAdProperties
 * or includeAccessToken is false, that field is left out of the request, so broadcaster or
 * playbackAccessToken stays null in Node.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.RecommendedStreamsForUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.RecommendedStreamsForUserQuery_VariablesAdapter
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.selections.RecommendedStreamsForUserQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.StreamRecommendationsFilters

/**
 * Each property is sent as the same-named variable, but recID goes to the recRequestID argument.
 * For first and filters, Optional.Absent leaves the variable out of the JSON, while
 * Optional.Present(null) sends an explicit null. The schema treats those two cases differently.
 */
data class RecommendedStreamsForUserQuery(
  val first: Optional<Int?>,
  val recID: String,
  val location: String,
  val context: RecommendationsContext,
  val filters: Optional<StreamRecommendationsFilters?>,
  val includeAdProperties: Boolean,
  val includeAccessToken: Boolean,
  val playbackAccessTokenParams: PlaybackAccessTokenParams,
  val includesFreeformTags: Boolean
) : Query<RecommendedStreamsForUserQuery.Data> {
  override fun id(): String = "d498890790a9a62a8055fa23fc8097b4d4a5685202dfa134c0da3b5600537697"

  /**
   * The query body uses fragments by name, and they must all appear after it.
   * StreamModelWithFreeformTagsFragment pulls in StreamModelFragment, which pulls in the channel
   * and tag fragments, so dropping any one of them breaks the document. Each ${'$'} yields a
   * literal dollar sign that marks a GraphQL variable.
   */
  override fun document(): String = "query RecommendedStreamsForUser(${'$'}first: Int, ${'$'}recID: ID!, ${'$'}location: String!, ${'$'}context: RecommendationsContext!, ${'$'}filters: StreamRecommendationsFilters, ${'$'}includeAdProperties: Boolean!, ${'$'}includeAccessToken: Boolean!, ${'$'}playbackAccessTokenParams: PlaybackAccessTokenParams!, ${'$'}includesFreeformTags: Boolean!) { recommendedStreams(first: ${'$'}first, recRequestID: ${'$'}recID, location: ${'$'}location, context: ${'$'}context, filters: ${'$'}filters) { edges { node { __typename ...StreamModelWithFreeformTagsFragment broadcaster @include(if: ${'$'}includeAdProperties) { __typename ...AdPropertiesFragment } playbackAccessToken(params: ${'$'}playbackAccessTokenParams) @include(if: ${'$'}includeAccessToken) { __typename ...PlaybackAccessTokenFragment } } trackingID } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }  fragment PlaybackAccessTokenFragment on PlaybackAccessToken { signature value }"

  override fun name(): String = "RecommendedStreamsForUser"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes every property of this instance, by way of the generated adapter, into the variables
    // JSON object sent with the document.
    RecommendedStreamsForUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a whole JSON object. Its fields must
   * line up with the selections in rootField().
   */
  override fun adapter(): Adapter<Data> = RecommendedStreamsForUserQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the compiled selection tree, typed as the schema's Query type. Apollo's normalized
   * cache walks it to read and write this response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type).selections(RecommendedStreamsForUserQuerySelections.root).build()

  /**
   * recommendedStreams is nullable, so callers must handle a reply in which the server gives no
   * value for it.
   */
  data class Data(
    val recommendedStreams: RecommendedStreams?
  ) : Query.Data

  data class RecommendedStreams(
    val edges: List<Edge?>?
  )

  /**
   * node may be null while trackingID may not, so an edge can still carry its tracking value when
   * no stream object was returned.
   */
  data class Edge(
    val node: Node?,
    val trackingID: String
  )

  /**
   * The stream fragment is always present because it has no condition. broadcaster and
   * playbackAccessToken are also null if the server returns null for them.
   */
  data class Node(
    val __typename: String,
    val broadcaster: Broadcaster?,
    val playbackAccessToken: PlaybackAccessToken?,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment
  )

  data class Broadcaster(
    val __typename: String,
    val adPropertiesFragment: AdPropertiesFragment
  )

  data class PlaybackAccessToken(
    val __typename: String,
    val playbackAccessTokenFragment: PlaybackAccessTokenFragment
  )

  companion object
}
