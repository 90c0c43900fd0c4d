/*
 * Describes for an Apollo client the query that lists the display names of a channel's moderators,
 * looked up by user id. first limits how many are asked for; left as Optional.Absent it is left
 * out of the variables, while Optional.Present(null) sends an explicit null. The reply reaches
 * Data through user and mods, both nullable, then a non-null list of edges, each with a non-null
 * node and displayName.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelModsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelModsQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelModsQuerySelections

class ChannelModsQuery(
  val channelId: String,
  val first: Optional<Int?> = Optional.Absent,
) : Query<ChannelModsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelModsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelModsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelModsQuerySelections.root).build()

  override fun document(): String =
      "query ChannelModsQuery(\$channelId: ID!, \$first: Int) { user(id: \$channelId) { mods(first: \$first) { edges { node { displayName } } } } }"

  override fun id(): String = "ec35087d56f2f850c9ae5f9a666f19f1fd319c34d4a9883b6b7eff89cf72121c"

  override fun name(): String = "ChannelModsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelModsQuery) return false
    // first takes part in equality, so a query with Optional.Absent and one with
    // Optional.Present(null) are unequal.
    return channelId == other.channelId &&
        first == other.first
  }

  /**
   * Follows equals with the 31-multiplier mix: channelId's hash times 31, plus first's hash.
   */
  override fun hashCode(): Int {
    var result = channelId.hashCode()
    result = 31 * result + first.hashCode()
    return result
  }

  override fun toString(): String =
      "ChannelModsQuery(channelId=$channelId, first=$first)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val mods: Mods?,
  )

  data class Mods(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val displayName: String,
  )

  companion object
}
