/*
 * Selects the streams of a game looked up by the name variable, filtered by the freeformTags
 * variable, asking for at most one edge and only that stream's id. Each list is built from the
 * ones declared above it, ending in root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.StreamConnection
import tv.twitch.gql.type.StreamEdge

public object SearchLiveFreeformTagsInCategoryQuerySelections {
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", Stream.type).selections(node).build()
  )

  private val onStreamConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", StreamEdge.type.list()).selections(edges).build()
  )

  private val streams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "StreamConnection",
      possibleTypes = listOf("StreamConnection")
    ).selections(onStreamConnection).build()
  )

  /**
   * first is fixed at 1, so the response can hold at most one stream id however many streams
   * match. edges and node are nullable, so a game with no match can yield null or an empty list.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder("streams", StreamConnection.type)
      .arguments(listOf(
        CompiledArgument("first", 1),
        CompiledArgument("options", buildMap {
          // The variable sits inside the options input object and is resolved from the operation's
          // variables along with the rest of the map.
          put("freeformTags", CompiledVariable("freeformTags"))
          // A fixed literal list sent with every request. Only freeformTags varies between calls.
          put("includeRestricted", listOf("SUB_ONLY_LIVE"))
        })
      )).selections(streams).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("game", Game.type)
      .arguments(listOf(CompiledArgument("name", CompiledVariable("name"))))
      .selections(game).build()
  )
}
