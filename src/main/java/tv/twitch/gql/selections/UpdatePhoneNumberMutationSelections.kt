/*
 * Describes the response shape of updatePhoneNumber, selecting just an optional error with a
 * non-null code and message. It follows the same layout as the confirmation mutation but uses its
 * own payload, error and code types.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdatePhoneNumberError
import tv.twitch.gql.type.UpdatePhoneNumberErrorCode
import tv.twitch.gql.type.UpdatePhoneNumberPayload

public object UpdatePhoneNumberMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdatePhoneNumberErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * error is the only field selected from the payload, and it stays nullable.
   */
  private val updatePhoneNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdatePhoneNumberError.type
    )
    .selections(error)
    .build()
  )

  /**
   * The argument input takes its value from the operation variable updatePhoneNumberInput, which
   * must match the name the operation declares.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePhoneNumber",
      type = UpdatePhoneNumberPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("updatePhoneNumberInput")
      )
    ))
    .selections(updatePhoneNumber)
    .build()
  )
}
