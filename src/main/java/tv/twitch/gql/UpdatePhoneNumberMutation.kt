/*
 * Describes the GraphQL mutation that submits a phone number update through the Apollo Kotlin
 * runtime and gets back only an optional error. serializeVariables hands this instance to the
 * variables adapter, which writes updatePhoneNumberInput. adapter() and rootField() together tell
 * the runtime how to parse the data object, whose updatePhoneNumber and nested error may each be
 * null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdatePhoneNumberMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdatePhoneNumberMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdatePhoneNumberMutationSelections
import tv.twitch.gql.type.UpdatePhoneNumberErrorCode
import tv.twitch.gql.type.UpdatePhoneNumberInput

data class UpdatePhoneNumberMutation(
  val updatePhoneNumberInput: UpdatePhoneNumberInput,
) : Mutation<UpdatePhoneNumberMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UpdatePhoneNumberMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      )
      .selections(
        UpdatePhoneNumberMutationSelections.root
      )
      .build()

  /**
   * Writes the variables JSON for $updatePhoneNumberInput. The document declares that variable
   * non-null, so the input has to be sent every time.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdatePhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val updatePhoneNumber: UpdatePhoneNumber?,
  ) : Mutation.Data

  data class UpdatePhoneNumber(
    val error: Error?,
  )

  /**
   * Both properties are non-null Kotlin types, so any Error carries a code from
   * UpdatePhoneNumberErrorCode and a message string.
   */
  data class Error(
    val code: UpdatePhoneNumberErrorCode,
    val message: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "24c256fabe4116801cf98c5296c02472d8a41524bfdfe0f1bb2799e8b66dca2b"

    const val OPERATION_DOCUMENT: String =
        "mutation UpdatePhoneNumberMutation(\$updatePhoneNumberInput: UpdatePhoneNumberInput!) { updatePhoneNumber(input: \$updatePhoneNumberInput) { error { code message } } }"

    const val OPERATION_NAME: String = "UpdatePhoneNumberMutation"
  }
}
