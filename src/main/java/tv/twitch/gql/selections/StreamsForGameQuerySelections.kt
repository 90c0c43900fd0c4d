/*
 * Builds the selection for a game's stream listing. The game is found by the name variable, and
 * its streams field is paged with cursor and first and filtered through an options object. The
 * stream connection's fields come from StreamConnectionFragmentSelections.root, reached through
 * two nested StreamConnection conditions. The lists are declared innermost first, so each one
 * exists before the list that refers to it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamConnectionFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.StreamConnection

object StreamsForGameQuerySelections {
  /**
   * onStreamConnection holds the actual spread of the shared fragment. streams wraps it in a
   * second StreamConnection condition, so the fragment's fields sit two conditions deep, and both
   * levels carry __typename.
   */
  private val onStreamConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StreamConnection",
      possibleTypes = listOf("StreamConnection")
    )
    .selections(StreamConnectionFragmentSelections.root)
    .build()
  )

  private val streams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StreamConnection",
      possibleTypes = listOf("StreamConnection")
    )
    .selections(onStreamConnection)
    .build()
  )

  /**
   * after takes the cursor variable and first takes the first variable. In options,
   * includeRestricted is the literal list SUB_ONLY_LIVE, fixed in the query and not settable
   * through variables. The other six keys each read a variable of the same name.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streams",
      type = StreamConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      ),
      CompiledArgument(
        name = "options",
        value = mapOf<String, Any?>(
          "languages" to CompiledVariable("languages"),
          "tags" to CompiledVariable("tags"),
          "freeformTags" to CompiledVariable("freeformTags"),
          "includeRestricted" to listOf<String>("SUB_ONLY_LIVE"),
          "sort" to CompiledVariable("sort"),
          "requestID" to CompiledVariable("requestID"),
          "recommendationsContext" to CompiledVariable("recommendationsContext")
        )
      )
    ))
    .selections(streams)
    .build()
  )

  /**
   * root is the only public list. It binds the name variable to game and nests the paged streams
   * selection beneath it.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = Game.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "name",
        value = CompiledVariable("name")
      )
    ))
    .selections(game)
    .build()
  )
}
