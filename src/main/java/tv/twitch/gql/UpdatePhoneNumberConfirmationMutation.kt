/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. It sends a single confirmation
 * input and reads back an optional error. The runtime writes the input as JSON through
 * serializeVariables and identifies the request by the id, document and name taken from the
 * companion constants. It decodes the reply with the adapter from adapter(), guided by the
 * selections that rootField attaches to a field named data of the Mutation type. Data holds
 * UpdatePhoneNumberConfirmation, which holds Error, and both of those levels may be null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdatePhoneNumberConfirmationMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdatePhoneNumberConfirmationMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdatePhoneNumberConfirmationMutationSelections
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationErrorCode
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationInput

data class UpdatePhoneNumberConfirmationMutation(
  val updatePhoneNumberConfirmationInput: UpdatePhoneNumberConfirmationInput,
) : Mutation<UpdatePhoneNumberConfirmationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so that Data is read and written as a whole JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = UpdatePhoneNumberConfirmationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      )
      .selections(
        UpdatePhoneNumberConfirmationMutationSelections.root
      )
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdatePhoneNumberConfirmationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val updatePhoneNumberConfirmation: UpdatePhoneNumberConfirmation?,
  ) : Mutation.Data

  data class UpdatePhoneNumberConfirmation(
    val error: Error?,
  )

  data class Error(
    val code: UpdatePhoneNumberConfirmationErrorCode,
    val message: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "aa272ca065b8d136bb97b5f3b803f04fde47ec3f6d51a088ca618a3f91fc7dec"

    /**
     * The backslashes stop Kotlin from reading $ as a string template. The trailing ! makes the
     * input variable required, and the selection error { code message } lines up with the fields
     * of Error.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation UpdatePhoneNumberConfirmationMutation(\$updatePhoneNumberConfirmationInput: UpdatePhoneNumberConfirmationInput!) { updatePhoneNumberConfirmation(input: \$updatePhoneNumberConfirmationInput) { error { code message } } }"

    const val OPERATION_NAME: String = "UpdatePhoneNumberConfirmationMutation"
  }
}
