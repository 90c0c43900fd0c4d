/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that fetches a vertical directory with
 * its title, subtitle and shelf groups. The data class carries the five query variables, and the
 * runtime writes them out through serializeVariables. It sends the query text from document() or
 * its id, then decodes the reply through adapter() into the nested Data classes. Those nested
 * classes mirror the selection set: each object that spreads a fragment keeps its __typename
 * beside the fragment's parsed model. The companion holds the query text and id as constants
 * shared by every instance.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VerticalDirectoryQuery_ResponseAdapter
import tv.twitch.gql.adapter.VerticalDirectoryQuery_VariablesAdapter
import tv.twitch.gql.fragment.ShelfTitleFragment
import tv.twitch.gql.fragment.VerticalShelfGroupFragment
import tv.twitch.gql.selections.VerticalDirectoryQuerySelections
import tv.twitch.gql.type.RecommendationsContext

data class VerticalDirectoryQuery(
  val id: String,
  val recommendationsContext: RecommendationsContext,
  val contentMin: Int,
  val contentMax: Int,
  val includesFreeformTags: Boolean,
) : Query<VerticalDirectoryQuery.Data> {
  /**
   * Hands this whole instance to the variables adapter, which writes its fields as a JSON object;
   * the custom scalar adapters are passed along for any variable type that needs them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerticalDirectoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Must match the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "VerticalDirectoryQuery"

  /**
   * Returns the shared companion text, so no instance builds its own copy.
   */
  override fun document(): String =
      OPERATION_DOCUMENT

  /**
   * Returns the constant identifier, which can stand in for the full text when the client and
   * server both use it.
   */
  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the response adapter so it reads a JSON object and yields a Data instance.
   */
  override fun adapter(): Adapter<Data> =
      VerticalDirectoryQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selections at a field named data of the schema's Query type; the selections object
   * must stay in step with OPERATION_DOCUMENT or cached reads will not match what was fetched.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      )
      .selections(VerticalDirectoryQuerySelections.root)
      .build()

  /**
   * verticalDirectory is nullable, so callers must handle a response where that field is null.
   */
  data class Data(
    val verticalDirectory: VerticalDirectory?,
  ) : Query.Data

  /**
   * Only shelfGroups may be null here; subtitle and title are non-null, so a null for either in
   * the response cannot be parsed into this class.
   */
  data class VerticalDirectory(
    val id: String,
    val trackingID: String,
    val subtitle: Subtitle,
    val title: Title,
    val shelfGroups: List<ShelfGroup>?,
  )

  /**
   * Subtitle and Title have the same fields but are distinct types, so one cannot be passed where
   * the other is expected.
   */
  data class Subtitle(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  data class Title(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  /**
   * The fragment model holds the group's shelves and their content edges. Streams in that content
   * carry freeformTags only when includesFreeformTags was true.
   */
  data class ShelfGroup(
    val __typename: String,
    val verticalShelfGroupFragment: VerticalShelfGroupFragment,
  )

  companion object {
    /**
     * Kept constant beside the text; changing OPERATION_DOCUMENT without changing this identifier
     * leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "337399fab5bf5a70e8cc9865441d51b18a5bdc4e0f94c3a3449f16620f2c08aa"

    /**
     * Every fragment reachable from the top-level selection is defined in this one string, as
     * GraphQL requires for spreads. The \$ escapes stop Kotlin string templating, so the server
     * receives $id and the other variables. Image sizes are fixed in the text, for example box art
     * at 285 by 380. Changing any field here means the selections, the response adapters and the
     * data classes must change to match.
     */
    val OPERATION_DOCUMENT: String =
        "query VerticalDirectoryQuery(\$id: ID!, \$recommendationsContext: RecommendationsContext!, \$contentMin: Int!, \$contentMax: Int!, \$includesFreeformTags: Boolean!) { verticalDirectory(id: \$id, contentMin: \$contentMin, contentMax: \$contentMax, recommendationsContext: \$recommendationsContext) { id trackingID subtitle { __typename ...ShelfTitleFragment } title { __typename ...ShelfTitleFragment } shelfGroups { __typename ...VerticalShelfGroupFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ShelfTitleFragment on ShelfTitle { shelfTitleContext: context { __typename ... on Game { name id } } key fallbackLocalizedTitle localizedTitleTokens { node { __typename ... on Game { __typename ...GameModelFragment } ... on TextToken { hasEmphasis location text } ... on User { id login nameForDisplay: displayName } ... on DateToken { time } ... on IntegerToken { value } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: \$includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }  fragment VerticalShelfFragment on VerticalShelf { content { edges { cursor trackingID node { __typename ... on Stream { __typename ...StreamModelWithFreeformTagsFragment } ... on Video { __typename ...VodModelFragment } ... on Clip { __typename ...ClipModelFragment } ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } metadata { hasLive title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } } } pageInfo { hasNextPage } } contentContext { __typename ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } id trackingID title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } type }  fragment VerticalShelfGroupFragment on VerticalShelfGroup { contentContext { __typename ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } id trackingID title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } shelves { __typename ...VerticalShelfFragment } }"
  }
}
