/*
 * Describes the validateVerificationCode mutation, which sends the operation's input variable as
 * its one argument. It reads back an optional error code and an optional request status.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ValidateVerificationCodeError
import tv.twitch.gql.type.ValidateVerificationCodeErrorCode
import tv.twitch.gql.type.ValidateVerificationCodePayload
import tv.twitch.gql.type.VerificationRequest
import tv.twitch.gql.type.VerificationStatus

internal object ValidateVerificationCodeMutationSelections {
  /**
   * Unlike the error code in the username reset mutation, this code field is nullable, so an error
   * object may arrive with no code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ValidateVerificationCodeErrorCode.type
    ).build()
  )

  private val request: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = VerificationStatus.type.notNull()
    ).build()
  )

  /**
   * Both error and request are nullable, so code using this shape must handle either one being
   * absent. When request is present, its status is non-null.
   */
  private val validateVerificationCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ValidateVerificationCodeError.type
    ).selections(error)
    .build(),
    CompiledField.Builder(
      name = "request",
      type = VerificationRequest.type
    ).selections(request)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "validateVerificationCode",
      type = ValidateVerificationCodePayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )))
    .selections(validateVerificationCode)
    .build()
  )
}
