/*
 * Describes one paged request for the current user's whisper threads in the shape Apollo needs:
 * serializeVariables writes the two optional paging variables, document() supplies the text, and
 * adapter() parses the reply into the nested Data classes below. Paging follows the edges: passing
 * an Edge's cursor as cursor asks for the threads after it, limit sets how many come back, and
 * pageInfo.hasNextPage says whether more exist. Every level above WhisperThreads is nullable,
 * while edges, pageInfo and totalCount are always present once whisperThreads is.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserWhisperThreadsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserWhisperThreadsQuery_VariablesAdapter
import tv.twitch.gql.fragment.WhisperThreadFragment
import tv.twitch.gql.selections.UserWhisperThreadsQuerySelections

/**
 * Both variables default to Optional.Absent, a value distinct from Optional.Present(null), so
 * equals() and hashCode() treat an omitted variable and an explicit null as different queries.
 */
class UserWhisperThreadsQuery(
  val limit: Optional<Int?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
) : Query<UserWhisperThreadsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserWhisperThreadsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserWhisperThreadsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserWhisperThreadsQuerySelections.root).build()

  /**
   * Both fragment definitions follow the query text because WhisperThreadFragment spreads
   * WhisperMessageFragment, and a GraphQL document must define every fragment it uses.
   */
  override fun document(): String =
      "query UserWhisperThreadsQuery(\$limit: Int, \$cursor: Cursor) { currentUser { whisperThreads(after: \$cursor, first: \$limit) { edges { cursor node { __typename ...WhisperThreadFragment } } pageInfo { hasNextPage hasPreviousPage } totalCount totalUnreadCount } } }  fragment WhisperMessageFragment on WhisperMessage { id from { login displayName id chatColor displayBadges { setID version } } sentAt content { content emotes { emoteID from id setID to } } }  fragment WhisperThreadFragment on WhisperThread { id participants { login displayName id chatColor } messages(first: 1) { edges { node { __typename ...WhisperMessageFragment } } } userLastMessageRead { __typename ...WhisperMessageFragment } unreadMessagesCount isArchived isMuted }"

  override fun id(): String = "e3db4cc979b7bea44d1b17eb621608d7674fb111d898a3078ef59a4fb285dade"

  override fun name(): String = "UserWhisperThreadsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserWhisperThreadsQuery) return false
    return limit == other.limit &&
        cursor == other.cursor
  }

  override fun hashCode(): Int {
    var result = limit.hashCode()
    // With a limit hash of 2 and a cursor hash of 5 this gives 31 * 2 + 5 = 67.
    result = 31 * result + cursor.hashCode()
    return result
  }

  override fun toString(): String =
      "UserWhisperThreadsQuery(limit=$limit, cursor=$cursor)"

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val whisperThreads: WhisperThreads?,
  )

  data class WhisperThreads(
    val edges: List<Edge>,
    val pageInfo: PageInfo,
    val totalCount: Int,
    val totalUnreadCount: Int?,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * whisperThreadFragment is read from the same JSON object as __typename, not from a field of its
   * own.
   */
  data class Node(
    val __typename: String,
    val whisperThreadFragment: WhisperThreadFragment,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
  )

  companion object
}
