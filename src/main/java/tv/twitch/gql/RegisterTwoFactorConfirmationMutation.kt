/*
 * Defines an Apollo GraphQL mutation that submits a one-time password for a user and reads back an
 * access token, an error or both. The two constructor values become the $oneTimePassword and
 * $userId variables, which the document packs into an inline input object. serializeVariables
 * writes them, and adapter() reads the reply into Data. rootField gives the same selection tree
 * under the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RegisterTwoFactorConfirmationMutation_ResponseAdapter
import tv.twitch.gql.adapter.RegisterTwoFactorConfirmationMutation_VariablesAdapter
import tv.twitch.gql.selections.RegisterTwoFactorConfirmationMutationSelections
import tv.twitch.gql.type.RegisterTwoFactorConfirmationErrorCode

/**
 * Neither argument is nullable, matching String! and ID! in the document.
 */
data class RegisterTwoFactorConfirmationMutation(
    val oneTimePassword: String,
    val userId: String,
) : Mutation<RegisterTwoFactorConfirmationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter must write oneTimePassword and userId under those names, since the document
    // references $oneTimePassword and $userId.
    RegisterTwoFactorConfirmationMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<RegisterTwoFactorConfirmationMutation.Data> =
      RegisterTwoFactorConfirmationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
          .selections(RegisterTwoFactorConfirmationMutationSelections.root)
          .build()

  data class Data(
    val registerTwoFactorConfirmation: RegisterTwoFactorConfirmation?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may carry a token, an error, both or neither. Callers
   * check each before use.
   */
  data class RegisterTwoFactorConfirmation(
    val accessToken: String?,
    val error: Error?,
  )

  /**
   * code and message are non-null, so any error that is present has both.
   */
  data class Error(
    val code: RegisterTwoFactorConfirmationErrorCode,
    val message: String,
  )

  companion object {
    const val OPERATION_ID: String = "71daea3d00256491513e1353f1d1a7415275c227c403a6d0c8baa741807cfed9"

    /**
     * The variable $userId fills the input field userID. Renaming a variable here requires the
     * same change in the variables adapter.
     */
    const val OPERATION_DOCUMENT: String = "mutation RegisterTwoFactorConfirmationMutation(\$oneTimePassword: String!, \$userId: ID!) { registerTwoFactorConfirmation(input: { oneTimePassword: \$oneTimePassword userID: \$userId } ) { accessToken error { code message } } }"

    const val OPERATION_NAME: String = "RegisterTwoFactorConfirmationMutation"
  }
}
