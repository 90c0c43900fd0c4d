/*
 * Defines one GraphQL query for a user's profile home page and the Kotlin types its reply is read
 * into. The query object carries three variables, which serializeVariables passes to a variables
 * adapter. document() supplies the query text, and adapter() returns the response adapter that
 * builds a Data tree from the JSON reply. rootField() pairs the root Query type with a selection
 * tree. The nested data classes follow the shape of that selection, one class per selected object,
 * and each fragment is held as a typed property next to the object's __typename.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ProfileHomeQuery_ResponseAdapter
import tv.twitch.gql.adapter.ProfileHomeQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragment
import tv.twitch.gql.fragment.UserModelFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.ProfileHomeQuerySelections
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.StreamerShelfType

data class ProfileHomeQuery(
  val user: Optional<String>,
  val recommendationsContext: RecommendationsContext,
  val includesFreeformTags: Boolean,
) : Query<ProfileHomeQuery.Data> {
  /**
   * A fixed identifier string, returned unchanged on every call and independent of the variables.
   */
  override fun id(): String = "92a21b24ff79faf06ad66afb924011c3a399a91d9d35cc1ad73e5110fa9550b3"

  /**
   * The minimized GraphQL document sent to the server.
   */
  override fun document(): String =
      "query ProfileHomeQuery(${'$'}user: ID, ${'$'}recommendationsContext: RecommendationsContext!, ${'$'}includesFreeformTags: Boolean!) { user(id: ${'$'}user) { displayName login self { follower { followedAt } subscriptionBenefit { id } } channel { trailer { video { __typename ...VodModelFragment self { viewingHistory { updatedAt } } } } home { shelves { categoryShelf { edges { node { __typename ...GameModelFragment } } } streamerShelf(recommendationsContext: ${'$'}recommendationsContext) { type edges { node { __typename ...UserModelFragment stream { viewersCount } } } } } } } hosting { stream { __typename ...StreamModelWithFreeformTagsFragment } } endorsedChannels(recommendationsContext: ${'$'}recommendationsContext) { edges { node { owner { stream { __typename ...StreamModelWithFreeformTagsFragment } } } } } recentHighlight: videos(first: 1, type: HIGHLIGHT) { edges { node { __typename ...VodModelFragment } } } pastBroadcasts: videos(first: 3, type: ARCHIVE) { edges { node { __typename ...VodModelFragment } } } clips(first: 1, criteria: { sort: VIEWS_DESC period: ALL_TIME } ) { edges { node { __typename ...ClipModelFragment } } } videoShelves(first: 1) { edges { node { title items { __typename ... on Clip { __typename ...ClipModelFragment } ... on Video { __typename ...VodModelFragment } } } } } primaryTeam { displayName } stream { __typename ...StreamModelWithFreeformTagsFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  /**
   * The operation name, matching the name written after the query keyword in document().
   */
  override fun name(): String = "ProfileHomeQuery"

  /**
   * Writes the variables as JSON. It delegates to the generated variables adapter and passes this
   * query so the adapter can read its three properties, and customScalarAdapters is forwarded for
   * any custom scalar values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileHomeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter for a JSON object, so the returned adapter maps the reply's data
   * object into Data.
   */
  override fun adapter(): Adapter<Data> = ProfileHomeQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the selection: a field named data of the schema's Query type, whose
   * sub-selections come from ProfileHomeQuerySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
    )
      .selections(ProfileHomeQuerySelections.root)
      .build()

  /**
   * user is nullable, so a reply without a user for the given id still maps to a Data value.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * The fields follow the selection on user. recentHighlight and pastBroadcasts are aliases of the
   * same videos field, requested as first 1 of type HIGHLIGHT and first 3 of type ARCHIVE. clips
   * asks for one clip sorted by views over all time. Only displayName and login are non-null, and
   * every object below them may be absent.
   */
  data class User(
    val displayName: String,
    val login: String,
    val `self`: Self?,
    val channel: Channel?,
    val hosting: Hosting?,
    val endorsedChannels: EndorsedChannels?,
    val recentHighlight: RecentHighlight?,
    val pastBroadcasts: PastBroadcasts?,
    val clips: Clips?,
    val videoShelves: VideoShelves?,
    val primaryTeam: PrimaryTeam?,
    val stream: Stream3?,
  )

  data class Self(
    val follower: Follower?,
    val subscriptionBenefit: SubscriptionBenefit?,
  )

  data class Follower(
    val followedAt: String?,
  )

  data class SubscriptionBenefit(
    val id: String,
  )

  data class Channel(
    val trailer: Trailer?,
    val home: Home?,
  )

  data class Trailer(
    val video: Video?,
  )

  /**
   * Combines VodModelFragment with its own self.viewingHistory.updatedAt. The fragment's self
   * selection asks only for isRestricted and viewingHistory.position, so updatedAt is available
   * only through this class.
   */
  data class Video(
    val __typename: String,
    val self: Self1?,
    val vodModelFragment: VodModelFragment,
  )

  data class Self1(
    val viewingHistory: ViewingHistory?,
  )

  data class ViewingHistory(
    val updatedAt: String?,
  )

  data class Home(
    val shelves: Shelves?,
  )

  data class Shelves(
    val categoryShelf: CategoryShelf?,
    val streamerShelf: StreamerShelf?,
  )

  /**
   * The edges list is non-null, but each Edge.node may be null and has to be checked before
   * reading gameModelFragment.
   */
  data class CategoryShelf(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  /**
   * type is the StreamerShelfType enum. Each node pairs UserModelFragment with a stream that has
   * only viewersCount, and that stream is null when no stream is returned.
   */
  data class StreamerShelf(
    val type: StreamerShelfType,
    val edges: List<Edge1>,
  )

  data class Edge1(
    val node: Node1?,
  )

  data class Node1(
    val __typename: String,
    val stream: Stream?,
    val userModelFragment: UserModelFragment,
  )

  /**
   * Holds only viewersCount from the streamer shelf. Stream1, Stream2 and Stream3 instead carry
   * the full StreamModelWithFreeformTagsFragment for hosting, endorsed channel owners and the
   * user's own stream.
   */
  data class Stream(
    val viewersCount: Int?,
  )

  data class Hosting(
    val stream: Stream1?,
  )

  data class Stream1(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  /**
   * Unlike the other edge types, Edge2.node is non-null, while the edges list itself may be null.
   */
  data class EndorsedChannels(
    val edges: List<Edge2>?,
  )

  data class Edge2(
    val node: Node2,
  )

  data class Node2(
    val owner: Owner?,
  )

  data class Owner(
    val stream: Stream2?,
  )

  data class Stream2(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  /**
   * RecentHighlight and PastBroadcasts share VodModelFragment nodes and differ only in the videos
   * arguments of their aliases. A request of first 3 caps pastBroadcasts at three edges.
   */
  data class RecentHighlight(
    val edges: List<Edge3>?,
  )

  data class Edge3(
    val node: Node3?,
  )

  data class Node3(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  data class PastBroadcasts(
    val edges: List<Edge4>?,
  )

  data class Edge4(
    val node: Node4?,
  )

  data class Node4(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  data class Clips(
    val edges: List<Edge5>?,
  )

  data class Edge5(
    val node: Node5?,
  )

  data class Node5(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  data class VideoShelves(
    val edges: List<Edge6>?,
  )

  data class Edge6(
    val node: Node6?,
  )

  /**
   * Only the first video shelf is requested. Its title is non-null, while the items list may be
   * null.
   */
  data class Node6(
    val title: String,
    val items: List<Item>?,
  )

  /**
   * Items are selected through inline fragments on Clip and Video. __typename holds the item's
   * concrete type, onClip is meant for Clip items and onVideo for Video items, so callers should
   * test which one is non-null.
   */
  data class Item(
    val __typename: String,
    val onClip: OnClip?,
    val onVideo: OnVideo?,
  )

  data class OnClip(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  data class OnVideo(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  /**
   * Only the team's displayName is selected, and it is non-null whenever primaryTeam is present.
   */
  data class PrimaryTeam(
    val displayName: String,
  )

  data class Stream3(
    val __typename: String,
    val streamModelWithFreeformTagsFragment: StreamModelWithFreeformTagsFragment,
  )

  /**
   * The companion object is empty, and it lets companion extension members be attached to
   * ProfileHomeQuery.
   */
  companion object
}
