/*
 * Describes a mutation selection that calls updateWhisperThread and reads back only the non-null
 * id of the non-null thread. The lists are declared child first so each is initialized before its
 * parent reads it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UpdateWhisperThreadPayload
import tv.twitch.gql.type.WhisperThread

public object RemoveWhisperThreadWhitelistMutationSelections {
  private val thread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val updateWhisperThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "thread",
      type = WhisperThread.type.notNull()
    )
    .selections(thread)
    .build()
  )

  /**
   * Only threadID comes from a variable; removeWhitelist is fixed to true, so this selection
   * always requests removal and callers cannot change that through variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateWhisperThread",
      type = UpdateWhisperThreadPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf(
          "removeWhitelist" to true,
          "threadID" to CompiledVariable("threadID")
        )
      )
    ))
    .selections(updateWhisperThread)
    .build()
  )
}
