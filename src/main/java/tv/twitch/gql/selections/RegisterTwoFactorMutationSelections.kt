/*
 * Describes the registerTwoFactor mutation's selection, which asks the payload only for an
 * optional error holding a non-null code and message. Apart from that error, the response carries
 * nothing. The error fields are declared first so the list embedding them, and then root, find
 * them already initialized.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RegisterTwoFactorError
import tv.twitch.gql.type.RegisterTwoFactorErrorCode
import tv.twitch.gql.type.RegisterTwoFactorPayload

public object RegisterTwoFactorMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RegisterTwoFactorErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val registerTwoFactor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = RegisterTwoFactorError.type
    )
    .selections(error)
    .build()
  )

  /**
   * The input object is built from the variables phoneNumber and userId, the latter feeding the
   * differently cased input field userID.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerTwoFactor",
      type = RegisterTwoFactorPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf(
          "phoneNumber" to CompiledVariable("phoneNumber"),
          "userID" to CompiledVariable("userId")
        )
      )
    ))
    .selections(registerTwoFactor)
    .build()
  )
}
