/*
 * Describes one GraphQL query, "DiscoveryTabQuery", as a Kotlin value that Apollo can execute. The
 * constructor holds the variables, and document() holds the query text those variables fill in.
 * serializeVariables and adapter() pass the work to generated adapters that write the variables
 * and read the response JSON into the nested data classes. Those classes mirror the query's shape:
 * a list of featured streams, plus shelves whose content edges can hold a stream, video, clip or
 * game.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DiscoveryTabQuery_ResponseAdapter
import tv.twitch.gql.adapter.DiscoveryTabQuery_VariablesAdapter
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment
import tv.twitch.gql.fragment.ShelfTitleFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.DiscoveryTabQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams
import tv.twitch.gql.type.SourceType

/**
 * Each property maps to one non-null variable of the same name in document(). The four Boolean
 * flags decide which optional parts the server returns, and the response classes reflect those
 * choices as nullable fields.
 */
data class DiscoveryTabQuery(
    val requestId: String,
    val language: String,
    val langWeightedCCU: Boolean,
    val includesFreeformTags: Boolean,
    val includeAdProperties: Boolean,
    val includeAccessToken: Boolean,
    val playbackAccessTokenParams: PlaybackAccessTokenParams
) : Query<DiscoveryTabQuery.Data> {
  override fun document(): String =
      "query DiscoveryTabQuery(\$requestId: String!, \$language: String!, \$langWeightedCCU: Boolean!, \$includesFreeformTags: Boolean!, \$includeAdProperties: Boolean!, \$includeAccessToken: Boolean!, \$playbackAccessTokenParams: PlaybackAccessTokenParams!) { featuredStreams(language: \$language, first: 8) { isSponsored stream { __typename ...StreamModelWithFreeformTagsFragment broadcaster @include(if: \$includeAdProperties) { __typename ...AdPropertiesFragment } featuredStreamAccessToken: playbackAccessToken(params: \$playbackAccessTokenParams) @include(if: \$includeAccessToken) { __typename ...PlaybackAccessTokenFragment } } } shelves(requestID: \$requestId, langWeightedCCU: \$langWeightedCCU, platform: \"android\") { edges { node { id displayType trackingInfo { reasonTarget reasonTargetType reasonType rowName } title { __typename ...ShelfTitleFragment } content { edges { promotionsCampaignID sourceType trackingID node { __typename ... on Stream { __typename ...StreamModelWithFreeformTagsFragment broadcaster @include(if: \$includeAdProperties) { __typename ...AdPropertiesFragment } contentShelfAccessToken: playbackAccessToken(params: \$playbackAccessTokenParams) @include(if: \$includeAccessToken) { __typename ...PlaybackAccessTokenFragment } } ... on Video { __typename ...VodModelFragment } ... on Clip { __typename ...ClipModelFragment } ... on Game { __typename ...GameModelFragment } } } } } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: \$includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }  fragment PlaybackAccessTokenFragment on PlaybackAccessToken { signature value }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ShelfTitleFragment on ShelfTitle { shelfTitleContext: context { __typename ... on Game { name id } } key fallbackLocalizedTitle localizedTitleTokens { node { __typename ... on Game { __typename ...GameModelFragment } ... on TextToken { hasEmphasis location text } ... on User { id login nameForDisplay: displayName } ... on DateToken { time } ... on IntegerToken { value } } } }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun name(): String = "DiscoveryTabQuery"

  /**
   * This fixed operation id stays paired with the exact text of document(). Apollo can send it in
   * place of the full query text, so it has to be regenerated whenever the document changes.
   */
  override fun id(): String = "7d0e335dfba69f32048b3500e4f02a1698744dcfb53db6f3d431e4467d741c15"

  /**
   * The variables adapter reads all seven constructor properties from this instance and writes
   * them to the JSON variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DiscoveryTabQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads one JSON object at the root of the
   * response.
   */
  override fun adapter(): Adapter<Data> = DiscoveryTabQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as the "data" field of the schema Query type, with the selection
   * tree from DiscoveryTabQuerySelections. Apollo uses this tree for processing done field by
   * field, outside the adapters.
   */
  override fun rootField(): CompiledField = CompiledField.Builder (
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
      .selections(DiscoveryTabQuerySelections.root)
      .build()

  companion object

  /**
   * Both top-level fields are nullable, so a response that lacks either one still parses.
   */
  data class Data(
    val featuredStreams: List<FeaturedStream>?,
    val shelves: Shelves?
  ) : Query.Data

  data class FeaturedStream(
    val isSponsored: Boolean?,
    val stream: Stream?
  )

  /**
   * broadcaster is null when includeAdProperties is false, and featuredStreamAccessToken is null
   * when includeAccessToken is false. The stream fragment is never null, because it is selected
   * without a condition.
   */
  data class Stream(
    val __typename: String,
    val broadcaster: Broadcaster?,
    val featuredStreamAccessToken: FeaturedStreamAccessToken?,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment
  )

  data class Broadcaster(
    val __typename: String,
    val adPropertiesFragment: AdPropertiesFragment
  )

  /**
   * Named after the alias "featuredStreamAccessToken" that document() gives to playbackAccessToken
   * for featured streams. The field is read by that alias.
   */
  data class FeaturedStreamAccessToken(
    val __typename: String,
    val playbackAccessTokenFragment: PlaybackAccessTokenFragment
  )

  data class Shelves(
    val edges: List<Edge>?
  )

  data class Edge(
    val node: Node
  )

  /**
   * Every field of a shelf node is non-null. A shelf missing any of them fails to parse instead of
   * being skipped.
   */
  data class Node(
    val id: String,
    val displayType: String,
    val trackingInfo: TrackingInfo,
    val title: Title,
    val content: Content
  )

  /**
   * reasonType and rowName are always present, while the two reasonTarget fields may be null.
   */
  data class TrackingInfo(
    val reasonTarget: String?,
    val reasonTargetType: String?,
    val reasonType: String,
    val rowName: String
  )

  data class Title(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment
  )

  data class Content(
    val edges: List<Edge1>?
  )

  /**
   * promotionsCampaignID, sourceType and trackingID are required on every content edge, but the
   * node itself may be null.
   */
  data class Edge1(
    val promotionsCampaignID: String,
    val sourceType: SourceType,
    val trackingID: String,
    val node: Node1?
  )

  /**
   * Shelf content can be any of four types. Each onX field is filled only when __typename matches
   * that inline fragment's type. For example, __typename "Clip" fills only onClip. A type outside
   * the four leaves all four fields null while __typename is still set.
   */
  data class Node1(
    val __typename: String,
    val onStream: OnStream?,
    val onVideo: OnVideo?,
    val onClip: OnClip?,
    val onGame: OnGame?
  )

  /**
   * Follows the same pattern as Stream but sits on the shelf path. Its token is read from the
   * alias "contentShelfAccessToken", and its broadcaster and token are null under the same two
   * flags.
   */
  data class OnStream(
    val __typename: String,
    val broadcaster: Broadcaster1?,
    val contentShelfAccessToken: ContentShelfAccessToken?,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment
  )

  /**
   * Has the same shape as Broadcaster. It is kept as a separate class because it belongs to the
   * shelf content path, not the featured stream path.
   */
  data class Broadcaster1(
    val __typename: String,
    val adPropertiesFragment: AdPropertiesFragment
  )

  data class ContentShelfAccessToken(
    val __typename: String,
    val playbackAccessTokenFragment: PlaybackAccessTokenFragment
  )

  /**
   * Filled when a shelf item's __typename is "Video". It carries the full video model fragment.
   */
  data class OnVideo(
    val __typename: String,
    val vodModelFragment: VodModelFragment
  )

  /**
   * Filled for "Clip" items. The clip fragment has its own fixed playback token request with
   * player type "clips", which does not depend on includeAccessToken.
   */
  data class OnClip(
    val __typename: String,
    val clipModelFragment: ClipModelFragment
  )

  /**
   * Filled for "Game" items through GameModelFragment. ShelfTitleFragment also reuses that
   * fragment for game title tokens.
   */
  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment
  )
}
