/*
 * Wraps the GraphQL cheer-sending mutation for an Apollo client. serializeVariables writes the
 * required input, document() or id() identify the operation, and adapter() parses the reply into
 * Data. A reply carries at most a validation error. When that error object is present, its code is
 * typed non-null, unlike the nullable error codes of the two chat mutations.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SendCheerMutation_ResponseAdapter
import tv.twitch.gql.adapter.SendCheerMutation_VariablesAdapter
import tv.twitch.gql.selections.SendCheerMutationSelections
import tv.twitch.gql.type.SendCheerInput
import tv.twitch.gql.type.SendCheerValidationErrorCode

data class SendCheerMutation(
  val input: SendCheerInput,
) : Mutation<SendCheerMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendCheerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter without buffering the JSON
   * object first.
   */
  override fun adapter(): Adapter<Data> = SendCheerMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(SendCheerMutationSelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  data class Data(
      val sendCheer: SendCheer?
  ) : Mutation.Data

  data class SendCheer(
      val validationError: ValidationError?
  )

  /**
   * Because code is non-null here, every ValidationError in the parsed model has a code. Only the
   * surrounding validationError may be absent.
   */
  data class ValidationError(
      val code: SendCheerValidationErrorCode
  )

  companion object {
    const val OPERATION_ID: String =
        "135d743332ed49806a1f5f2b389b229c3a43f7518641e3a4438afb60c818b37f"

    val OPERATION_DOCUMENT: String =
        "mutation SendCheerMutation(${'$'}input: SendCheerInput!) { sendCheer(input: ${'$'}input) { validationError { code } } }"

    val OPERATION_NAME: String = "SendCheerMutation"
  }
}
