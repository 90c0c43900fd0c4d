/*
 * Defines an Apollo GraphQL query that searches for a user's text on a given platform and returns
 * separate ranked sections for games, videos, channels, tagged channels and related live channels.
 * The query class holds the variables, writes them through the variables adapter, and hands Apollo
 * the query text, the operation id and the response adapter. That adapter then builds the nested
 * Data classes below. Two Boolean variables switch whole parts of the response on or off through
 * @include directives, so those parts arrive as null when switched off.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.SearchForQuery_ResponseAdapter
import tv.twitch.gql.adapter.SearchForQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.fragment.FreeformTagFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.SearchForQuerySelections
import tv.twitch.gql.type.SearchForTarget

/**
 * Equality and hashing come from the five variables. target is Optional because the GraphQL
 * variable is nullable, so leaving it absent and sending an explicit null are different requests.
 */
public data class SearchForQuery(
  public val userQuery: String,
  public val platform: String,
  public val target: Optional<SearchForTarget?>,
  public val includesFreeformTags: Boolean,
  public val includesFreeformTagsInSearch: Boolean,
) : Query<SearchForQuery.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writing the JSON is left entirely to the variables adapter, which reads the fields of this
    // instance.
    SearchForQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SearchForQuery_ResponseAdapter.Data.obj()

  /**
   * The schema type is written fully qualified because the imported Apollo Query interface already
   * uses the short name Query. The root selections describe the response shape for Apollo without
   * reparsing the document.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
          .selections(SearchForQuerySelections.root)
          .build()

  /**
   * Each $ is escaped so that Kotlin does not treat $userQuery and the other variables as string
   * templates. TagModelFragment and ChannelModelFragment are not spread at the top level, but they
   * are appended because other fragments use them. includesFreeformTags guards freeformTags in two
   * places: inline under relatedLiveChannels and inside the WithFreeformTags fragment.
   */
  override fun document(): String =
      "query SearchForQuery(\$userQuery: String!, \$platform: String!, \$target: SearchForTarget, \$includesFreeformTags: Boolean!, \$includesFreeformTagsInSearch: Boolean!) { searchFor(userQuery: \$userQuery, platform: \$platform, target: \$target) { games { cursor items { __typename ...GameModelFragment } pageInfo { hasNextPage } score } videos { cursor items { __typename ...VodModelFragment } pageInfo { hasNextPage } score } channels { cursor items { __typename stream { __typename ...StreamModelWithoutChannelModelWithFreeformTagsFragment } ...ChannelModelWithoutStreamModelFragment lastBroadcast { startedAt } self { follower { notificationSettings { isEnabled } } canFollow } } pageInfo { hasNextPage } score } channelsWithTag @include(if: \$includesFreeformTagsInSearch) { cursor items { __typename stream { __typename ...StreamModelWithoutChannelModelWithFreeformTagsFragment } ...ChannelModelWithoutStreamModelFragment } pageInfo { hasNextPage } score } relatedLiveChannels { items { __typename stream { __typename ...StreamModelWithoutChannelModelFragment freeformTags @include(if: \$includesFreeformTags) { __typename ...FreeformTagFragment } } ...ChannelModelWithoutStreamModelFragment } score } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithoutChannelModelWithFreeformTagsFragment on Stream { __typename ...StreamModelWithoutChannelModelFragment freeformTags @include(if: \$includesFreeformTags) { __typename ...FreeformTagFragment } }"

  /**
   * Fixed identifier for this exact document, returned to Apollo as the operation id. It must
   * change together with the query text.
   */
  override fun id(): String = "4847ed830ef6fac96da89222e50560a493029fc60209a650525b3105ebf5d33c"

  /**
   * Matches the operation name declared in the document string.
   */
  override fun name(): String = "SearchForQuery"

  public data class Data(
    public val searchFor: SearchFor?,
  ) : Query.Data

  /**
   * Every section is nullable. channelsWithTag is always null when includesFreeformTagsInSearch is
   * false, because the server then leaves the field out.
   */
  public data class SearchFor(
    public val games: Games?,
    public val videos: Videos?,
    public val channels: Channels?,
    public val channelsWithTag: ChannelsWithTag?,
    public val relatedLiveChannels: RelatedLiveChannels?,
  )

  /**
   * cursor is used to request the next page, and pageInfo.hasNextPage says whether one exists.
   * Unlike the list and cursor, pageInfo and score are required here.
   */
  public data class Games(
    public val cursor: String?,
    public val items: List<Item>?,
    public val pageInfo: PageInfo,
    public val score: Int,
  )

  /**
   * Game fields are not copied into this class; they live in the nested fragment object, which is
   * read from the same JSON object.
   */
  public data class Item(
    public val __typename: String,
    public val gameModelFragment: GameModelFragment,
  )

  public data class PageInfo(
    public val hasNextPage: Boolean,
  )

  /**
   * The numbered suffixes give each selection path its own class, even where the shapes match.
   * PageInfo1 and PageInfo are different types that cannot be swapped.
   */
  public data class Videos(
    public val cursor: String?,
    public val items: List<Item1>?,
    public val pageInfo: PageInfo1,
    public val score: Int,
  )

  public data class Item1(
    public val __typename: String,
    public val vodModelFragment: VodModelFragment,
  )

  public data class PageInfo1(
    public val hasNextPage: Boolean,
  )

  public data class Channels(
    public val cursor: String?,
    public val items: List<Item2>?,
    public val pageInfo: PageInfo2,
    public val score: Int,
  )

  /**
   * Only channel search results carry lastBroadcast and self. lastBroadcast is also selected
   * inside the channel fragment, so the same value is reachable in two places.
   */
  public data class Item2(
    public val __typename: String,
    public val stream: Stream?,
    public val lastBroadcast: LastBroadcast?,
    public val self: Self?,
    public val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
  )

  /**
   * Freeform tags for these streams sit inside the WithFreeformTags fragment, under the same
   * includesFreeformTags switch.
   */
  public data class Stream(
    public val __typename: String,
    public val streamModelWithoutChannelModelWithFreeformTagsFragment:
        StreamModelWithoutChannelModelWithFreeformTagsFragment,
  )

  public data class LastBroadcast(
    public val startedAt: String?,
  )

  /**
   * canFollow is required, while follower and its notificationSettings may each be null.
   */
  public data class Self(
    public val follower: Follower?,
    public val canFollow: Boolean,
  )

  public data class Follower(
    public val notificationSettings: NotificationSettings?,
  )

  public data class NotificationSettings(
    public val isEnabled: Boolean,
  )

  public data class PageInfo2(
    public val hasNextPage: Boolean,
  )

  public data class ChannelsWithTag(
    public val cursor: String?,
    public val items: List<Item3>?,
    public val pageInfo: PageInfo3,
    public val score: Int,
  )

  /**
   * Tagged channel results select the same stream and channel fragments as Item2 but omit
   * lastBroadcast and self.
   */
  public data class Item3(
    public val __typename: String,
    public val stream: Stream1?,
    public val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
  )

  public data class Stream1(
    public val __typename: String,
    public val streamModelWithoutChannelModelWithFreeformTagsFragment:
        StreamModelWithoutChannelModelWithFreeformTagsFragment,
  )

  public data class PageInfo3(
    public val hasNextPage: Boolean,
  )

  /**
   * Related live channels have no cursor or pageInfo, so this section cannot be paged, and unlike
   * the other sections its score may be null.
   */
  public data class RelatedLiveChannels(
    public val items: List<Item4>?,
    public val score: Int?,
  )

  public data class Item4(
    public val __typename: String,
    public val stream: Stream2?,
    public val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
  )

  /**
   * freeformTags is selected inline here next to the plain stream fragment, rather than through
   * the WithFreeformTags fragment. It is null whenever includesFreeformTags is false.
   */
  public data class Stream2(
    public val __typename: String,
    public val freeformTags: List<FreeformTag>?,
    public val streamModelWithoutChannelModelFragment: StreamModelWithoutChannelModelFragment,
  )

  public data class FreeformTag(
    public val __typename: String,
    public val freeformTagFragment: FreeformTagFragment,
  )

  /**
   * Empty companion object, so that extension members can be declared on SearchForQuery.Companion.
   */
  public companion object
}
