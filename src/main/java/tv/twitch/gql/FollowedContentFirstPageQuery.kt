/*
 * Describes one Apollo Kotlin GraphQL query that fetches the current user's followed games and one
 * page of the live channels they follow. The constructor properties are the query variables,
 * written to JSON by the variables adapter. The server response is read by the response adapter
 * into the nested data classes. id(), name() and document() all come from the companion constants,
 * so the operation text and its identifiers stay in one place. Three boolean flags switch optional
 * parts of the response on or off through @include directives in the document.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowedContentFirstPageQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowedContentFirstPageQuery_VariablesAdapter
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.selections.FollowedContentFirstPageQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams

/**
 * Optional wraps only gamesLimit and streamsCursor, matching the nullable `Int` and `Cursor`
 * declarations in the document. Every other variable is declared non-null there and must always be
 * sent. For example, playbackAccessTokenParams is required even when includeAccessToken is false.
 */
data class FollowedContentFirstPageQuery(
  val gamesLimit: Optional<Int>,
  val streamsLimit: Int,
  val streamsCursor: Optional<String>,
  val includesFreeformTags: Boolean,
  val includeAdProperties: Boolean,
  val includeAccessToken: Boolean,
  val playbackAccessTokenParams: PlaybackAccessTokenParams,
) : Query<FollowedContentFirstPageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = FollowedContentFirstPageQuery_ResponseAdapter.Data.obj()

  /**
   * Writes each constructor property under its variable name, so a renamed property or document
   * variable must change in both places.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowedContentFirstPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the selection tree rooted at the schema's Query type from the generated selections
   * object, which must mirror QUERY_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
      .selections(FollowedContentFirstPageQuerySelections.root)
      .build()

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val followedGames: FollowedGames?,
    val followedLiveUsers: FollowedLiveUsers?,
  )

  data class FollowedGames(
    val nodes: List<Node?>?,
  )

  data class Node(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  /**
   * The document passes streamsCursor as `after` and streamsLimit as `first`. Feeding back an
   * edge's cursor asks for the live users after it, and hasNextPage says whether more exist.
   */
  data class FollowedLiveUsers(
    val pageInfo: PageInfo,
    val edges: List<Edge?>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class Edge(
    val cursor: String,
    val node: Node1?,
  )

  /**
   * Mirrors the `... on User` inline fragment, so the stream is reached through onUser.stream. A
   * null stream on OnUser means that user returned no stream.
   */
  data class Node1(
    val __typename: String,
    val onUser: OnUser,
  )

  data class OnUser(
    val stream: Stream?,
  )

  /**
   * Stream fields are always present through StreamModelWithFreeformTagsFragment, which itself
   * carries freeformTags only when includesFreeformTags is true.
   */
  data class Stream(
    val __typename: String,
    val broadcaster: Broadcaster?,
    val playbackAccessToken: PlaybackAccessToken?,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  /**
   * Nullable because the broadcaster field is requested only when includeAdProperties is true.
   * When it is false, the field is absent and this stays null.
   */
  data class Broadcaster(
    val __typename: String,
    val adPropertiesFragment: AdPropertiesFragment,
  )

  /**
   * Nullable for the same reason, controlled by includeAccessToken. When the flag is true, the
   * field is requested with playbackAccessTokenParams.
   */
  data class PlaybackAccessToken(
    val __typename: String,
    val playbackAccessTokenFragment: PlaybackAccessTokenFragment,
  )

  companion object {
    const val OPERATION_ID: String = "1ab5cf6c735ff5c431bf9c6594e705c3c30961f04dc993f30f0bbba715d28d3b"

    const val OPERATION_NAME: String =
        "FollowedContentFirstPageQuery"

    /**
     * Uses `${'$'}` to emit a literal dollar sign for GraphQL variables, while `$OPERATION_NAME`
     * is a real Kotlin template. The string therefore reads `query
     * FollowedContentFirstPageQuery($gamesLimit: Int, ...)`. Every fragment used anywhere,
     * including nested ones such as TagModelFragment inside GameModelFragment, is appended after
     * the operation.
     */
    val QUERY_DOCUMENT: String = "query $OPERATION_NAME(${'$'}gamesLimit: Int, ${'$'}streamsLimit: Int!, ${'$'}streamsCursor: Cursor, ${'$'}includesFreeformTags: Boolean!, ${'$'}includeAdProperties: Boolean!, ${'$'}includeAccessToken: Boolean!, ${'$'}playbackAccessTokenParams: PlaybackAccessTokenParams!) { currentUser { followedGames(first: ${'$'}gamesLimit) { nodes { __typename ...GameModelFragment } } followedLiveUsers(first: ${'$'}streamsLimit, after: ${'$'}streamsCursor, includeRestricted: [SUB_ONLY_LIVE]) { pageInfo { hasNextPage } edges { cursor node { __typename ... on User { stream { __typename ...StreamModelWithFreeformTagsFragment broadcaster @include(if: ${'$'}includeAdProperties) { __typename ...AdPropertiesFragment } playbackAccessToken(params: ${'$'}playbackAccessTokenParams) @include(if: ${'$'}includeAccessToken) { __typename ...PlaybackAccessTokenFragment } } } } } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }  fragment PlaybackAccessTokenFragment on PlaybackAccessToken { signature value }"
  }
}
