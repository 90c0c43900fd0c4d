/*
 * Describes the response shape of updatePhoneNumberConfirmation, which selects only an optional
 * error with its code and message. No success fields are selected, so the payload here exposes
 * only the error branch.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationError
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationErrorCode
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationPayload

public object UpdatePhoneNumberConfirmationMutationSelections {
  /**
   * Whenever an error object is present, both its code and its message are non-null.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdatePhoneNumberConfirmationErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val updatePhoneNumberConfirmation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdatePhoneNumberConfirmationError.type
    )
    .selections(error)
    .build()
  )

  /**
   * Binds the server argument input to the operation variable updatePhoneNumberConfirmationInput,
   * so that variable name must match on both sides.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePhoneNumberConfirmation",
      type = UpdatePhoneNumberConfirmationPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("updatePhoneNumberConfirmationInput")
      )
    ))
    .selections(updatePhoneNumberConfirmation)
    .build()
  )
}
