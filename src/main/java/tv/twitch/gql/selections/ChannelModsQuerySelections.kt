/*
 * Selection tree for listing a channel's moderators: the user by channelId, then its mods
 * connection limited by the first variable, then the display name of each edge's node. Lists are
 * declared from the innermost selection outward, because each parent passes its child list to
 * selections() while the object initializes.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ModConnection
import tv.twitch.gql.type.ModEdge
import tv.twitch.gql.type.User

public object ChannelModsQuerySelections {
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type.notNull()
    ).selections(node).build()
  )

  /**
   * edges is typed as a non-null list of non-null entries, so a returned connection carries a
   * list, which may be empty.
   */
  private val mods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ModEdge.type.notNull().list().notNull()
    ).selections(edges).build()
  )

  /**
   * The page size comes from the first variable, and the connection itself is nullable.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mods",
      type = ModConnection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      )
    )).selections(mods).build()
  )

  /**
   * The argument is named id but is bound to the channelId variable.
   */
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
