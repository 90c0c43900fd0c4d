/*
 * Describes the sendCheer mutation selections: the payload exposes only a nullable validation
 * error, whose code is non-null whenever that error is present. The input variable is forwarded
 * unchanged as the mutation argument.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.SendCheerPayload
import tv.twitch.gql.type.SendCheerValidationError
import tv.twitch.gql.type.SendCheerValidationErrorCode

public object SendCheerMutationSelections {
  /**
   * notNull() on the code means a present validationError must always carry a code.
   */
  private val validationError: List<CompiledSelection> = listOf(
    CompiledField.Builder("code",
        SendCheerValidationErrorCode.type.notNull())
      .build()
  )

  /**
   * No success data is selected, so only the presence or absence of validationError is available
   * from the payload.
   */
  private val sendCheer: List<CompiledSelection> = listOf(
    CompiledField.Builder("validationError", SendCheerValidationError.type)
      .selections(validationError)
      .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("sendCheer", SendCheerPayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(sendCheer)
      .build()
  )
}
