/*
 * Describes the sendWhisper mutation selections: the payload may hold an error with a non-null
 * code and a message with a non-null id. Both parts are nullable at the payload level, so a
 * response can carry either, both or neither as far as these selections allow.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.SendWhisperError
import tv.twitch.gql.type.SendWhisperErrorCode
import tv.twitch.gql.type.SendWhisperPayload
import tv.twitch.gql.type.WhisperMessage

public object SendWhisperMutationSelections {
  /**
   * A present whisper error always carries a code, since the type is wrapped with notNull().
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", SendWhisperErrorCode.type.notNull()).build()
  )

  /**
   * Only the id of the sent message is selected, without its body or sender.
   */
  private val message: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Error and message are siblings, so code reading the result checks each separately.
   */
  private val sendWhisper: List<CompiledSelection> = listOf(
    CompiledField.Builder("error", SendWhisperError.type)
      .selections(error)
      .build(),
    CompiledField.Builder("message", WhisperMessage.type)
      .selections(message)
      .build()
  )

  /**
   * The input variable is passed whole as the mutation's input argument.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("sendWhisper", SendWhisperPayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(sendWhisper)
      .build()
  )
}
