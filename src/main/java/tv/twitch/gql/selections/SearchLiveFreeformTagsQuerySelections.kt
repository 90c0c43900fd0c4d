/*
 * Requests top-level streams filtered by the freeformTags variable, returning at most one edge
 * with only its stream id. __typename is selected so the StreamConnection fragment can be matched.
 * It is the same selection as the in-category query minus the game lookup.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.StreamConnection
import tv.twitch.gql.type.StreamEdge

public object SearchLiveFreeformTagsQuerySelections {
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
   * first is the literal 1 and includeRestricted a fixed list, so freeformTags is the only input
   * that changes the request.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("streams", StreamConnection.type)
      .arguments(listOf(
        CompiledArgument("first", 1),
        CompiledArgument("options", buildMap {
          put("freeformTags", CompiledVariable("freeformTags"))
          put("includeRestricted", listOf("SUB_ONLY_LIVE"))
        })
      )).selections(streams).build()
  )
}
