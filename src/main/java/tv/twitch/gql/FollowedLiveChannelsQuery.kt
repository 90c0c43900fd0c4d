/*
 * Fetches one page of the signed-in user's followed channels that are live, as a GraphQL query run
 * through the Apollo runtime. The constructor values fill the variables of the query text in
 * DOCUMENT, serializeVariables writes them out through the variables adapter, and adapter() reads
 * the reply into the nested Data classes. Those classes follow the selection in the query text:
 * currentUser, then followedLiveUsers with pageInfo and edges, and each edge's node leads to a
 * stream. Two of the booleans drop whole fields from the reply when false, which is why
 * broadcaster and playbackAccessToken are nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowedLiveChannelsQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowedLiveChannelsQuery_VariablesAdapter
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.PlaybackAccessTokenFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.selections.FollowedLiveChannelsQuerySelections
import tv.twitch.gql.type.PlaybackAccessTokenParams

public class FollowedLiveChannelsQuery(
  public val limit: Int,
  public val cursor: Optional<String?>,
  public val includesFreeformTags: Boolean,
  public val includeAdProperties: Boolean,
  public val includeAccessToken: Boolean,
  public val playbackAccessTokenParams: PlaybackAccessTokenParams,
) : Query<FollowedLiveChannelsQuery.Data> {

  /**
   * Returns the whole query text, including every fragment it spreads, as a single string.
   */
  override fun document(): String = DOCUMENT

  override fun name(): String = "FollowedLiveChannels"

  /**
   * Fixed operation id returned alongside the document; it is the same for every set of variable
   * values.
   */
  override fun id(): String = "2e50957492b1f5ae14e92c7c391361b49009dc288e81eb4b48d502d7346200ec"

  /**
   * Builds the root field named data, typed as the schema's Query type, and carries the generated
   * selection tree for this operation.
   */
  @Suppress("UNCHECKED_CAST")
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
  .selections(FollowedLiveChannelsQuerySelections.root)
  .build()

  /**
   * Parses the reply's data object into Data through the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = FollowedLiveChannelsQuery_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's variable values as JSON through the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FollowedLiveChannelsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Value equality over all six constructor values, so two queries built with the same variables
   * compare equal; cursor is compared as the Optional wrapper, not as the string inside it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is FollowedLiveChannelsQuery) return false

    if (limit != other.limit) return false
    if(cursor != other.cursor) return false
    if(includesFreeformTags != other.includesFreeformTags) return false
    if(includeAdProperties != other.includeAdProperties) return false
    if(includeAccessToken != other.includeAccessToken) return false
    if(playbackAccessTokenParams != other.playbackAccessTokenParams) return false

    return true
  }

  /**
   * Combines the same six values that equals checks, multiplying by 31 at each step, so equal
   * queries get equal hashes; each boolean adds 1 when true and 0 when false. For example, with
   * limit 20 the seed is 20, the next step gives 31*20 plus the cursor's hash, and the step after
   * that adds 1 if includesFreeformTags is true.
   */
  override fun hashCode(): Int {
    var result = limit
    result = 31 * result + cursor.hashCode()
    result = 31 * result + (if (includesFreeformTags) 1 else 0)
    result = 31 * result + (if (includeAdProperties) 1 else 0)
    result = 31 * result + (if (includeAccessToken) 1 else 0)
    result = 31 * result + playbackAccessTokenParams.hashCode()
    return result
  }

  override fun toString(): String {
    return "FollowedLiveChannelsQuery(limit=$limit, cursor=$cursor, includesFreeformTags=$includesFreeformTags, includeAdProperties=$includeAdProperties, includeAccessToken=$includeAccessToken, playbackAccessTokenParams=$playbackAccessTokenParams)"
  }

  /**
   * Root of the parsed reply; each class below matches one level of the query's selection.
   */
  public data class Data(
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    public val followedLiveUsers: FollowedLiveUsers?,
  )

  /**
   * hasNextPage reports whether more edges exist past this page; an edge's cursor can be passed
   * back as cursor to fetch the edges after it.
   */
  public data class FollowedLiveUsers(
    public val pageInfo: PageInfo,
    public val edges: List<Edge>,
  )

  public data class PageInfo(
    public val hasNextPage: Boolean,
  )

  public data class Edge(
    public val cursor: String,
    public val node: Node?,
  )

  /**
   * The node is selected through an inline fragment on User, and onUser holds the fields from that
   * fragment.
   */
  public data class Node(
    public val __typename: String,
    public val onUser: OnUser,
  )

  public data class OnUser(
    public val stream: Stream?,
  )

  /**
   * The freeform-tags fragment spread has no condition, so that property is non-null, while
   * broadcaster and playbackAccessToken stay null when includeAdProperties or includeAccessToken
   * is false.
   */
  public data class Stream(
    public val __typename: String,
    public val broadcaster: Broadcaster?,
    public val playbackAccessToken: PlaybackAccessToken?,
    public val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  public data class Broadcaster(
    public val __typename: String,
    public val adPropertiesFragment: AdPropertiesFragment,
  )

  public data class PlaybackAccessToken(
    public val __typename: String,
    public val playbackAccessTokenFragment: PlaybackAccessTokenFragment,
  )

  public companion object {
    /**
     * includeRestricted: [SUB_ONLY_LIVE] is fixed in the text rather than taken from a variable.
     * includesFreeformTags acts only inside StreamModelWithFreeformTagsFragment, where it guards
     * freeformTags.
     */
    private const val DOCUMENT: String =
        "query FollowedLiveChannels(\$limit: Int!, \$cursor: Cursor, \$includesFreeformTags: Boolean!, \$includeAdProperties: Boolean!, \$includeAccessToken: Boolean!, \$playbackAccessTokenParams: PlaybackAccessTokenParams!) { currentUser { followedLiveUsers(first: \$limit, after: \$cursor, includeRestricted: [SUB_ONLY_LIVE]) { pageInfo { hasNextPage } edges { cursor node { __typename ... on User { stream { __typename ...StreamModelWithFreeformTagsFragment broadcaster @include(if: \$includeAdProperties) { __typename ...AdPropertiesFragment } playbackAccessToken(params: \$playbackAccessTokenParams) @include(if: \$includeAccessToken) { __typename ...PlaybackAccessTokenFragment } } } } } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: \$includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }  fragment PlaybackAccessTokenFragment on PlaybackAccessToken { signature value }"
  }
}
