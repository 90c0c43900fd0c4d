/*
 * Fetches the current user's viewed videos, at most `limit` of them, each with its watch history,
 * and maps the reply into nested types. Apollo writes `limit` through serializeVariables, sends
 * document() or id(), and parses the JSON through adapter() into Data, then CurrentUser, then
 * ViewedVideos, then a list of Edge. Each Edge pairs a History, holding position and updatedAt,
 * with a Node whose VodModelFragment carries the video fields. Equality and hashing follow
 * constructor values at every level, so two queries with the same limit compare equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ResumeWatchingVideosQuery_ResponseAdapter
import tv.twitch.gql.adapter.ResumeWatchingVideosQuery_VariablesAdapter
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.ResumeWatchingVideosQuerySelections

/**
 * Fetches the current user's viewed videos with their watch history
 */
class ResumeWatchingVideosQuery(
  val limit: Int,
) : Query<ResumeWatchingVideosQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes limit as the single Int! variable, which the document passes to viewedVideos(first:).
    ResumeWatchingVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing starts at Data; obj() makes the adapter read a JSON object.
   */
  override fun adapter(): Adapter<Data> = ResumeWatchingVideosQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(ResumeWatchingVideosQuerySelections.root).build()

  /**
   * ChannelModelFragment spreads ChannelModelWithoutStreamModelFragment, and VodModelFragment
   * spreads ChannelModelFragment and TagModelFragment, so all four are defined here. Aliases such
   * as previewThumbnailURLMedium (320x180) and previewThumbnailURLLarge (640x360) let one field be
   * requested twice under different keys.
   */
  override fun document(): String =
      "query ResumeWatchingVideosQuery(${'$'}limit: Int!) { currentUser { viewedVideos(first: ${'$'}limit) { edges { history { position updatedAt } node { __typename ...VodModelFragment } } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }"

  /**
   * Fixed identifier returned unchanged.
   */
  override fun id(): String = "33458f3e861defe3be2220b5338f78bab42711cbf38848ea845bbd5ed64f4135"

  override fun name(): String = "ResumeWatchingVideosQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResumeWatchingVideosQuery) return false
    if (limit != other.limit) return false
    return true
  }

  /**
   * An Int hashes to itself, so returning limit agrees with equals: a limit of 10 hashes to 10.
   */
  override fun hashCode(): Int = limit

  override fun toString(): String = "ResumeWatchingVideosQuery(limit=$limit)"

  class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (currentUser != other.currentUser) return false
      return true
    }

    /**
     * A null currentUser hashes to 0 through Kotlin's Any?.hashCode().
     */
    override fun hashCode(): Int = currentUser.hashCode()

    override fun toString(): String = "Data(currentUser=$currentUser)"
  }

  class CurrentUser(
    val viewedVideos: ViewedVideos?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUser) return false
      if (viewedVideos != other.viewedVideos) return false
      return true
    }

    override fun hashCode(): Int = viewedVideos.hashCode()

    override fun toString(): String = "CurrentUser(viewedVideos=$viewedVideos)"
  }

  /**
   * A null edges and an empty list are different values: null hashes to 0, while an empty List
   * hashes to 1 under the List hashCode contract.
   */
  class ViewedVideos(
    val edges: List<Edge>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewedVideos) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int = edges.hashCode()

    override fun toString(): String = "ViewedVideos(edges=$edges)"
  }

  /**
   * The list elements are non-null, and so are history and node, unlike the nullable wrappers
   * above them.
   */
  class Edge(
    val history: History,
    val node: Node,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (history != other.history) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var result = history.hashCode()
      result = result * 31 + node.hashCode()
      return result
    }

    override fun toString(): String = "Edge(history=$history, node=$node)"
  }

  /**
   * Both fields may be null. This is the edge-level history, separate from the viewingHistory
   * position inside VodModelFragment's self block, and updatedAt stays a plain String.
   */
  class History(
    val position: Int?,
    val updatedAt: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is History) return false
      if (position != other.position) return false
      if (updatedAt != other.updatedAt) return false
      return true
    }

    /**
     * Example: position 120 with updatedAt null gives 120*31+0 = 3720.
     */
    override fun hashCode(): Int {
      var result = position.hashCode()
      result = result * 31 + updatedAt.hashCode()
      return result
    }

    override fun toString(): String = "History(position=$position, updatedAt=$updatedAt)"
  }

  /**
   * Holds the video's __typename next to the VodModelFragment read from the same node object; both
   * are non-null.
   */
  class Node(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (vodModelFragment != other.vodModelFragment) return false
      return true
    }

    /**
     * Same 31-multiplier scheme as Edge, so nodes with equal __typename and fragment hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + vodModelFragment.hashCode()
      return result
    }

    override fun toString(): String = "Node(__typename=$__typename, vodModelFragment=$vodModelFragment)"
  }

  companion object
}
