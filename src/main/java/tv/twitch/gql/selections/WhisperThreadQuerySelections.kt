/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches one whisper
 * thread by id. The root field binds the operation's thread variable to the id argument and nests
 * the private list. That list asks for __typename and, when the returned object is a
 * WhisperThread, spreads the shared whisper-thread fragment's selections.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.WhisperThreadFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.WhisperThread

public object WhisperThreadQuerySelections {
  private val whisperThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperThread",
      possibleTypes = listOf("WhisperThread")
    ).selections(WhisperThreadFragmentSelections.root)
      .build()
  )

  /**
   * WhisperThread.type carries no notNull, so whisperThread may come back null, while __typename
   * inside it is declared non-null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whisperThread",
      type = WhisperThread.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("thread")
        )
      ))
      .selections(whisperThread)
      .build()
  )
}
