/*
 * Compiled selections for a query listing the logins of a channel's VIPs: user by channelId, then
 * the vips connection limited by the first variable, its edges, and each edge's node login. Each
 * list is declared before the one that nests it, since object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.VIPConnection
import tv.twitch.gql.type.VIPEdge

public object ChannelVipsQuerySelections {
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type
    ).selections(
      selections = node,
    ).build()
  )

  private val vips: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = VIPEdge.type.notNull().list().notNull()
    ).selections(
      selections = edges,
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "vips",
      type = VIPConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      )
    )).selections(
      selections = vips,
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user).build()
  )
}
