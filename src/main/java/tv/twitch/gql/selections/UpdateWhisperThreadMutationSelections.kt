/*
 * Describes the whisper-thread update mutation: updateWhisperThread takes the input variable and
 * returns a thread whose whitelistedUntil time is read back.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UpdateWhisperThreadPayload
import tv.twitch.gql.type.WhisperThread

public object UpdateWhisperThreadMutationSelections {
  /**
   * whitelistedUntil is nullable, so a thread with no such time comes back with null here.
   */
  private val thread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whitelistedUntil",
      type = Time.type
    ).build()
  )

  /**
   * thread is non-null, so whenever the payload is present it must carry a thread.
   */
  private val updateWhisperThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "thread",
      type = WhisperThread.type.notNull()
    ).selections(thread).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateWhisperThread",
      type = UpdateWhisperThreadPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateWhisperThread).build()
  )
}
