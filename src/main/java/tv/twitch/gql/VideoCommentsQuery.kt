/*
 * Builds a GraphQL query that fetches one page of comments for a video, chosen by a video id plus
 * either a paging cursor or a playback offset in seconds. The Apollo runtime reads the operation
 * text and name, writes the three variables through the variables adapter, and then parses the
 * JSON reply with the response adapter into nested Data, Video, Comments, Edge and Node objects.
 * Each node holds the fields of the shared comment fragment. equals and hashCode cover all three
 * variables, so two queries with the same arguments are equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VideoCommentsQuery_ResponseAdapter.Data as VideoCommentsQueryResponseData
import tv.twitch.gql.adapter.VideoCommentsQuery_VariablesAdapter
import tv.twitch.gql.fragment.VideoCommentChommentModelFragment
import tv.twitch.gql.selections.VideoCommentsQuerySelections

/**
 * Optional separates a variable that is left out from one sent as an explicit null. after takes a
 * cursor string such as an Edge.cursor from an earlier reply.
 */
class VideoCommentsQuery(
  val vodId: String,
  val after: Optional<String?>,
  val contentOffsetSeconds: Optional<Int?>,
) : Query<VideoCommentsQuery.Data> {
  /**
   * Constant operation identifier that stays the same for every instance, whatever the variables
   * are.
   */
  override fun id(): String = "81ce27a2633e066398ca7d05e92acdc364d90726587a2bbdeed8d6f1b38144af"

  override fun name(): String = "VideoCommentsQuery"

  override fun document(): String =
      "query VideoCommentsQuery(${'$'}vodId: ID!, ${'$'}after: Cursor, ${'$'}contentOffsetSeconds: Int) { video(id: ${'$'}vodId) { comments(after: ${'$'}after, contentOffsetSeconds: ${'$'}contentOffsetSeconds) { edges { cursor node { __typename ...VideoCommentChommentModelFragment } } } } }  fragment VideoCommentChommentModelFragment on VideoComment { commenter { id displayName login } contentOffsetSeconds createdAt id message { fragments { emote { from emoteID to } text } userBadges { setID version } userColor } video { id owner { id } } }"

  override fun adapter(): Adapter<Data> = VideoCommentsQueryResponseData.obj()

  /**
   * Writes vodId, after and contentOffsetSeconds from this instance. The generated variables
   * adapter decides which values go into the JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VideoCommentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      )
      .selections(selections = VideoCommentsQuerySelections.root)
      .build()

  /**
   * Compares the same three values that hashCode combines, which keeps equal queries hashing
   * alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoCommentsQuery) return false

    if (vodId != other.vodId) return false
    if (after != other.after) return false
    if (contentOffsetSeconds != other.contentOffsetSeconds) return false

    return true
  }

  override fun hashCode(): Int {
    var result = vodId.hashCode()

    // Uses the usual multiply-by-31 mix so that the order of the fields changes the result.
    result = 31 * result + after.hashCode()

    result = 31 * result + contentOffsetSeconds.hashCode()

    return result
  }

  override fun toString(): String =
      "VideoCommentsQuery(vodId=$vodId, after=$after, contentOffsetSeconds=$contentOffsetSeconds)"

  data class Data(val video: Video?) : Query.Data

  data class Video(val comments: Comments?)

  /**
   * Both the list and each of its entries may be null, so callers must handle both cases.
   */
  data class Comments(val edges: List<Edge?>?)

  data class Edge(val cursor: String?, val node: Node?)

  /**
   * The fragment is not nullable, and __typename comes from the reply's type name.
   */
  data class Node(val __typename: String, val videoCommentChommentModelFragment:
      VideoCommentChommentModelFragment)

  companion object
}
