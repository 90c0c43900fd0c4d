/*
 * Lists, as Apollo compiled selections, what the disable-two-factor mutation reads back: a
 * nullable disableTwoFactor payload whose nullable error object holds a non-null code and message.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DisableTwoFactorError
import tv.twitch.gql.type.DisableTwoFactorErrorCode
import tv.twitch.gql.type.DisableTwoFactorPayload
import tv.twitch.gql.type.GraphQLString

public object DisableTwoFactorAuthMutationSelections {
  /**
   * Declared above disableTwoFactor, which embeds this list while it is being initialized.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = DisableTwoFactorErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val disableTwoFactor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = DisableTwoFactorError.type
    )
    .selections(error)
    .build()
  )

  /**
   * The input argument is an object literal: its userID key is filled at execution from the
   * operation variable userId, whose spelling differs from the key.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "disableTwoFactor",
      type = DisableTwoFactorPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf<String, Any?>(
          "userID" to CompiledVariable("userId")
        )
      )
    ))
    .selections(disableTwoFactor)
    .build()
  )
}
