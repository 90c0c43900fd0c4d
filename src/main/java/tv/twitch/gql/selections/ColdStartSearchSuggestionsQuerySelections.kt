/*
 * Describes, as a fixed tree of Apollo compiled selections, the shape of a query with three root
 * fields: a connection of games and two single games looked up by name. The public root list is
 * the entry point. Each private list is the child selection set of one field and is attached
 * through selections(), so the tree reads from root down to the shared stream fragment. Kotlin
 * initializes these object properties in declaration order, so each child list must be declared
 * above the list that uses it, or it would still be null when the parent list is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ColdStartSearchSuggestionStreamsFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GameConnection
import tv.twitch.gql.type.GameEdge
import tv.twitch.gql.type.GraphQLString

object ColdStartSearchSuggestionsQuerySelections {
  /**
   * __typename is requested next to the fragment so the response's concrete type can be checked
   * against the Game type condition before the fragment's fields are applied.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    ).selections(
      selections = ColdStartSearchSuggestionStreamsFragmentSelections.root
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Game.type
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * The edges list itself may be null while each edge in it is non-null, because notNull() is
   * applied to the element type before list() wraps it.
   */
  private val __games: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = GameEdge.type.notNull().list()
    ).selections(
      selections = __edges
    ).build()
  )

  /**
   * Same content as the node selection and the pubgMobileStreams list below, kept as a separate
   * list for this one field.
   */
  private val __freeFireStreams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    ).selections(
      selections = ColdStartSearchSuggestionStreamsFragmentSelections.root
    ).build()
  )

  private val __pubgMobileStreams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf(
        "Game"
      )
    ).selections(
      selections = ColdStartSearchSuggestionStreamsFragmentSelections.root
    ).build()
  )

  /**
   * The games field is capped at two results by the literal 2, and its locale comes from the
   * locale variable. The game field is selected twice with different name arguments. GraphQL
   * cannot merge two same-named fields with different arguments into one response key, so each
   * copy needs its own alias.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "games",
      type = GameConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "first",
          value = 2
        ),
        CompiledArgument(
          name = "locale",
          value = CompiledVariable("locale")
        )
      )
      ).selections(
      selections = __games
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).alias(
      "freeFireStreams"
    ).arguments(
      listOf(
        CompiledArgument(
          name = "name",
          value = "Free Fire: Battlegrounds"
        )
      )
      ).selections(
      selections = __freeFireStreams
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).alias(
      "pubgMobileStreams"
    ).arguments(
      listOf(
        CompiledArgument(
          name = "name",
          value = "PUBG MOBILE"
        )
      )
      ).selections(
      selections = __pubgMobileStreams
    ).build()
  )
}
