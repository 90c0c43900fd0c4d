/*
 * Describes the Apollo compiled selections for a search-suggestion fragment that asks for
 * __typename, at most one stream with its broadcaster, and Game fields through an inline fragment.
 * The chain streams, edges, node, broadcaster is built from the private lists, innermost first,
 * and root joins them. The Game and User branches reuse other fragments' root selections instead
 * of repeating their fields.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.StreamConnection
import tv.twitch.gql.type.StreamEdge
import tv.twitch.gql.type.User

object ColdStartSearchSuggestionStreamsFragmentSelections {
  /**
   * __typename is selected beside the User inline fragment so the runtime can tell whether the
   * broadcaster's concrete type matches the fragment's type condition.
   */
  private val broadcaster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcaster",
      type = User.type
    ).selections(broadcaster).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Stream.type
    ).selections(node).build()
  )

  private val streams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = StreamEdge.type.list()
    ).selections(edges).build()
  )

  /**
   * first is the literal 1, while tags is a one-element list whose value is taken from the
   * operation variable languageTagID when the query runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(),
    CompiledField.Builder(
      name = "streams",
    type = StreamConnection.type
  ).arguments(listOf(
    CompiledArgument(
      name = "first",
      value = 1
    ),
    CompiledArgument(
      name = "tags",
      value = listOf(CompiledVariable("languageTagID"))
    )
  )).selections(streams).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(GameModelFragmentSelections.root).build()
  )
}
