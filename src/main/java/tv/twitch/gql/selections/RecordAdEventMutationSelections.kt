/*
 * Describes the recordAdEvent mutation, which sends the input variable and selects only an
 * optional error object with its code. The only data read back is that error, if any.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.RecordAdEventError
import tv.twitch.gql.type.RecordAdEventErrorCode
import tv.twitch.gql.type.RecordAdEventPayload

object RecordAdEventMutationSelections {
  /**
   * code is non-null, so a present error object always carries a code. A null error object is the
   * only case without one.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RecordAdEventErrorCode.type.notNull()
    ).build()
  )

  private val recordAdEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = RecordAdEventError.type
    ).selections(
      selections = error
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recordAdEvent",
      type = RecordAdEventPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = recordAdEvent
    ).build()
  )
}
