/*
 * Describes one GraphQL query that fetches a page of clips for a game looked up by name, with each
 * clip's edge cursor and its ClipModelFragment fields. The four constructor values are written as
 * query variables by the variables adapter. The server answer is read by the response adapter into
 * the nested Data, Game, Clips, Edge and Node classes. To page, a caller passes the cursor of the
 * last edge it received back in as cursor.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.TopClipsByGameQuery_ResponseAdapter
import tv.twitch.gql.adapter.TopClipsByGameQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.TopClipsByGameQuerySelections
import tv.twitch.gql.type.GameClipsInput

/**
 * Absent leaves a variable out of the sent JSON, while Optional.Present(null) sends an explicit
 * null; limit feeds first, cursor feeds after, and input feeds criteria.
 */
data class TopClipsByGameQuery(
  val name: Optional<String?> = Optional.Absent,
  val input: Optional<GameClipsInput?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
) : Query<TopClipsByGameQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads the whole JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = TopClipsByGameQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo can send this constant in place of the full query text, so it must stay paired with
   * document() below.
   */
  override fun id(): String = "7ac892dfbe3794de6757e01fcf37fe3e434318bcee91bda5c2928c63b83100e7"

  /**
   * The aliases tiny, small and medium ask for the same thumbnailURL field at three sizes, and the
   * Kotlin String cursor is declared here as the GraphQL Cursor type.
   */
  override fun document(): String =
      "query TopClipsByGameQuery(\$name: String, \$input: GameClipsInput, \$limit: Int, \$cursor: Cursor) { game(name: \$name) { clips(first: \$limit, after: \$cursor, criteria: \$input) { edges { cursor node { __typename ...ClipModelFragment } } } } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun name(): String = "TopClipsByGameQuery"

  /**
   * Builds the selection tree rooted at the Query type, which Apollo uses when reading or writing
   * its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(TopClipsByGameQuerySelections.root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TopClipsByGameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Every level from game down to node is nullable, so a caller must check each one before
   * reaching a clip.
   */
  data class Data(
    val game: Game?,
  ) : Query.Data

  data class Game(
    val clips: Clips?,
  )

  data class Clips(
    val edges: List<Edge?>?,
  )

  /**
   * Passing this cursor as the next query's cursor asks for the edges that come after this one.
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
