/*
 * Describes the resetUsername mutation's selections. The input object is built from two operation
 * variables, and the only data read back is an optional error with its code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ResetUsernameCodeError
import tv.twitch.gql.type.ResetUsernameErrorCode
import tv.twitch.gql.type.ResetUsernamePayload

internal object UsernameResetMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = ResetUsernameErrorCode.type.notNull()
    ).build()
  )

  private val resetUsername: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ResetUsernameCodeError.type
    ).selections(error)
    .build()
  )

  /**
   * The input argument is a map whose login entry comes from the newUserName variable and whose
   * resetUsernameToken entry comes from resetToken. Renaming either variable means changing its
   * entry here too.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resetUsername",
      type = ResetUsernamePayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf<String, Any?>(
          "login" to CompiledVariable("newUserName"),
          "resetUsernameToken" to CompiledVariable("resetToken")
          )
      )))
    .selections(resetUsername)
    .build()
  )
}
