/*
 * Describes one GraphQL query that fetches a page of clips for a user, where name is sent as the
 * login argument. Each edge carries a cursor and a node with ClipModelFragment fields. Constructor
 * values are turned into variables by the variables adapter, and the reply is parsed by the
 * response adapter into Data, User, Clips, Edge and Node. Repeating the query with the last edge's
 * cursor gets the next page.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.TopClipsByUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopClipsByUserQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.TopClipsByUserQuerySelections
import tv.twitch.gql.type.UserClipsInput

/**
 * An Absent value is omitted from the variables, unlike Optional.Present(null), which sends null;
 * here name must hold a login, not a display name.
 */
data class TopClipsByUserQuery(
  val name: Optional<String?> = Optional.Absent,
  val input: Optional<UserClipsInput?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
) : Query<TopClipsByUserQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads the whole JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = TopClipsByUserQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo can send this fixed identifier instead of the text below, so the two must stay in step.
   */
  override fun id(): String = "20d419704f125b904e39deb402e4dcc6161d69f6ea5786846f4a21642d0b2105"

  /**
   * The query text is the same as the game version apart from the user(login:) root and the
   * UserClipsInput criteria type.
   */
  override fun document(): String =
      "query TopClipsByUserQuery(\$name: String, \$input: UserClipsInput, \$limit: Int, \$cursor: Cursor) { user(login: \$name) { clips(first: \$limit, after: \$cursor, criteria: \$input) { edges { cursor node { __typename ...ClipModelFragment } } } } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun name(): String = "TopClipsByUserQuery"

  /**
   * Gives Apollo the selection tree under the Query type for cache reads and writes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(TopClipsByUserQuerySelections.root).build()

  /**
   * Delegates to the generated adapter, which writes each Present variable and skips each Absent
   * one.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TopClipsByUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * user, clips, edges and each edge or node may be null, so reads need a null check at every
   * step.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val clips: Clips?,
  )

  data class Clips(
    val edges: List<Edge?>?,
  )

  /**
   * This cursor, fed back as cursor, continues the list right after this edge.
   */
  data class Edge(
    val cursor: String?,
    val node: Node?,
  )

  /**
   * Represents a clip.
   */
  data class Node(
    /**
     * The name of the GraphQL Object.
     */
    public val __typename: String,
    public val clipModelFragment: ClipModelFragment,
  )

  companion object
}
