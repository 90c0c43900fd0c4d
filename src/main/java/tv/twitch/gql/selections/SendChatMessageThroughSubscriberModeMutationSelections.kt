/*
 * Describes what the sendChatMessageThroughSubscriberMode mutation returns: only an optional error
 * object carrying an optional code, with the input object forwarded from one variable. No success
 * payload is selected, so the result is read only through the error.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.SendChatMessageThroughSubscriberModePayload
import tv.twitch.gql.type.SendCopoMessageError
import tv.twitch.gql.type.SendCopoMessageErrorCode

public object SendChatMessageThroughSubscriberModeMutationSelections {
  /**
   * The error code is nullable here, unlike the non-null codes selected for cheer and whisper
   * errors.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", SendCopoMessageErrorCode.type).build()
  )

  private val sendChatMessageThroughSubscriberMode: List<CompiledSelection> = listOf(
    CompiledField.Builder("error", SendCopoMessageError.type)
      .selections(error)
      .build()
  )

  /**
   * The payload type itself is nullable, so a response may omit it entirely.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("sendChatMessageThroughSubscriberMode",
        SendChatMessageThroughSubscriberModePayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(sendChatMessageThroughSubscriberMode)
      .build()
  )
}
