/*
 * Builds a GraphQL query for games carrying one given tag, capped at limit results, and exposes
 * the reply as typed objects. tag and limit are both required variables written by the variables
 * adapter. The reply is parsed into Data, then Games with a list of Edge, each holding an optional
 * Node with the game's id and two names.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.BroadcastCategoryQuery_ResponseAdapter
import tv.twitch.gql.adapter.BroadcastCategoryQuery_VariablesAdapter
import tv.twitch.gql.selections.BroadcastCategoryQuerySelections

public data class BroadcastCategoryQuery(
  public val tag: String,
  public val limit: Int,
) : Query<BroadcastCategoryQuery.Data> {
  override fun id(): String = "0e91953847a5fd11bd8b24d20272368b36713e86b6520bd0ae0c308b3f5a8ffd"

  override fun name(): String = "BroadcastCategoryQuery"

  override fun document(): String =
      "query BroadcastCategoryQuery(${'$'}tag: String!, ${'$'}limit: Int!) { games(first: ${'$'}limit, options: { tags: [${'$'}tag] } ) { edges { node { id displayName name } } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = BroadcastCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = BroadcastCategoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(BroadcastCategoryQuerySelections.root).build()

  public data class Data(
    public val games: Games?,
  ) : Query.Data

  public data class Games(
    public val edges: List<Edge?>?,
  )

  public data class Edge(
    public val node: Node?,
  )

  /**
   * Unlike the nullable wrappers above it, every Node field is non-null, so a present node always
   * has all three strings.
   */
  public data class Node(
    public val id: String,
    public val displayName: String,
    public val name: String,
  )

  public companion object
}
