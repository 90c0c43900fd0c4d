/*
 * Describes one paged read of a whisper thread. The constructor holds three optional variables,
 * serializeVariables writes them through the variables adapter, and adapter() turns the JSON
 * response into the nested Data classes below. The document asks for one page of messages after a
 * cursor, and for the user's last read message, and both are read through WhisperMessageFragment.
 * To page forward, a caller passes an edge's cursor back as cursor while pageInfo.hasNextPage is
 * true.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.WhisperMessageQuery_ResponseAdapter
import tv.twitch.gql.adapter.WhisperMessageQuery_VariablesAdapter
import tv.twitch.gql.fragment.WhisperMessageFragment
import tv.twitch.gql.selections.WhisperMessageQuerySelections

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps distinct from
 * Optional.Present(null). thread feeds whisperThread(id:), numMessages feeds first and cursor
 * feeds after.
 */
class WhisperMessageQuery(
  val thread: Optional<String?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val numMessages: Optional<Int?> = Optional.Absent
) : Query<WhisperMessageQuery.Data> {
  override fun id(): String = "cdc3025acd021e4b873a7c308ea6bcf5f83c93b3eea0160b10e742aa5a6ad7f4"

  override fun document(): String = "query WhisperMessageQuery(\$thread: ID, \$cursor: Cursor, \$numMessages: Int) { whisperThread(id: \$thread) { messages(first: \$numMessages, after: \$cursor) { edges { node { __typename ...WhisperMessageFragment } cursor } pageInfo { hasNextPage } } userLastMessageRead { __typename ...WhisperMessageFragment } } }  fragment WhisperMessageFragment on WhisperMessage { id from { login displayName id chatColor displayBadges { setID version } } sentAt content { content emotes { emoteID from id setID to } } }"

  override fun name(): String = "WhisperMessageQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WhisperMessageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = WhisperMessageQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree for the whole response from the selections object, rooted at the
   * schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
      .selections(WhisperMessageQuerySelections.root)
      .build()

  data class Data(
    val whisperThread: WhisperThread?
  ) : Query.Data

  /**
   * Both fields are nullable, so a thread can come back with neither a message page nor a
   * last-read marker.
   */
  data class WhisperThread(
    val messages: Messages?,
    val userLastMessageRead: UserLastMessageRead?
  )

  data class Messages(
    val edges: List<Edge>,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node,
    val cursor: String
  )

  /**
   * __typename is kept beside the fragment data because the document requests it before spreading
   * WhisperMessageFragment.
   */
  data class Node(
    val __typename: String,
    val whisperMessageFragment: WhisperMessageFragment
  )

  data class PageInfo(
    val hasNextPage: Boolean
  )

  data class UserLastMessageRead(
    val __typename: String,
    val whisperMessageFragment: WhisperMessageFragment
  )

  companion object
}
