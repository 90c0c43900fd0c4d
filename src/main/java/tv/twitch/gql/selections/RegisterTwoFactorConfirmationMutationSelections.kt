/*
 * Describes the registerTwoFactorConfirmation mutation's selection: a nullable accessToken and a
 * nullable error whose code and message are both declared non-null. The input object is assembled
 * here from two separate operation variables rather than passed whole, so callers supply
 * oneTimePassword and userId individually. Child lists are declared before the lists that embed
 * them because object properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RegisterTwoFactorConfirmationError
import tv.twitch.gql.type.RegisterTwoFactorConfirmationErrorCode
import tv.twitch.gql.type.RegisterTwoFactorConfirmationPayload

public object RegisterTwoFactorConfirmationMutationSelections {
  /**
   * Both fields are non-null, so whenever an error object is present it must carry a code and a
   * message.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RegisterTwoFactorConfirmationErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val registerTwoFactorConfirmation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = RegisterTwoFactorConfirmationError.type
    )
    .selections(error)
    .build()
  )

  /**
   * The input field userID is filled from the variable spelled userId; the two names differ in
   * case, and each must keep matching its own side, schema field and operation variable
   * respectively.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerTwoFactorConfirmation",
      type = RegisterTwoFactorConfirmationPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = mapOf(
          "oneTimePassword" to CompiledVariable("oneTimePassword"),
          "userID" to CompiledVariable("userId")
        )
      )
    ))
    .selections(registerTwoFactorConfirmation)
    .build()
  )
}
