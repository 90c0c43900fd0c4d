/*
 * Pages through the channels the signed-in user follows and, in the same request, loads followed
 * videos with the viewer's watch position and update time. limit and after are sent as the
 * $followsCount and $cursor variables. Each decoded follow Edge carries its own cursor, and
 * PageInfo carries hasNextPage, so the next page comes from passing an edge cursor back as after.
 * Everything below currentUser is nullable, list entries included, so a missing node shows up as a
 * null element.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentUserFollowsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentUserFollowsQuery_VariablesAdapter
import tv.twitch.gql.selections.CurrentUserFollowsQuerySelections

/**
 * Both variables default to Optional.Absent, which leaves them out of the variables JSON entirely;
 * Optional.Present(null) would send an explicit null instead.
 */
class CurrentUserFollowsQuery(
  val limit: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : Query<CurrentUserFollowsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CurrentUserFollowsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CurrentUserFollowsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentUserFollowsQuerySelections.root).build()

  /**
   * Only the follows page size and cursor come from variables. followedVideos is fixed at first:
   * 100 with no cursor, so this query only ever returns that first batch of videos. The JSON keys
   * written for limit and after must be followsCount and cursor to match this document.
   */
  override fun document(): String =
      "query CurrentUserFollowsQuery(\$followsCount: Int, \$cursor: Cursor) { currentUser { follows(after: \$cursor, first: \$followsCount) { pageInfo { hasNextPage } edges { cursor node { id login displayName followers { totalCount } profileImageURL(width: 300) stream { id } lastBroadcast { startedAt } } notificationSettings { isEnabled } } } followedVideos(first: 100) { edges { node { publishedAt owner { id displayName } self { viewingHistory { position updatedAt } } } } } } }"

  override fun id(): String = "c6cdbac06ef4ec73a0c4666b1f2aa82bf563d130e8152d180df65f561c9de59c"

  override fun name(): String = "CurrentUserFollowsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserFollowsQuery) return false
    return limit == other.limit &&
        after == other.after
  }

  /**
   * Combines the two hashes as 31 * limit + after, the same fields equals compares; for example,
   * hashes 2 and 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = limit.hashCode()
    result = 31 * result + after.hashCode()
    return result
  }

  override fun toString(): String =
      "CurrentUserFollowsQuery(limit=$limit, after=$after)"

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val follows: Follows?,
    val followedVideos: FollowedVideos?,
  )

  data class Follows(
    val pageInfo: PageInfo?,
    val edges: List<Edge?>?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class Edge(
    val cursor: String,
    val node: Node?,
    val notificationSettings: NotificationSettings?,
  )

  data class Node(
    val id: String,
    val login: String,
    val displayName: String,
    val followers: Followers?,
    val profileImageURL: String?,
    val stream: Stream?,
    val lastBroadcast: LastBroadcast?,
  )

  data class Followers(
    val totalCount: Int?,
  )

  data class Stream(
    val id: String,
  )

  data class LastBroadcast(
    val startedAt: String?,
  )

  data class NotificationSettings(
    val isEnabled: Boolean,
  )

  data class FollowedVideos(
    val edges: List<Edge1?>?,
  )

  data class Edge1(
    val node: Node1?,
  )

  data class Node1(
    val publishedAt: String?,
    val owner: Owner?,
    val self: Self?,
  )

  data class Owner(
    val id: String,
    val displayName: String,
  )

  data class Self(
    val viewingHistory: ViewingHistory?,
  )

  data class ViewingHistory(
    val position: Int?,
    val updatedAt: String?,
  )

  companion object
}
