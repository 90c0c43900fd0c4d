/*
 * Defines one GraphQL mutation for Apollo Kotlin that sends a RegenerateVerificationCodeInput and
 * reads back the status of the resulting request. The client writes the input through
 * serializeVariables and sends the operation under name() with its document or id. It then decodes
 * the reply with adapter() into Data, following the selection regenerateVerificationCode, then
 * request, then status. rootField exposes the same selection tree, rooted at the schema's Mutation
 * type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RegenerateVerificationCodeMutation_ResponseAdapter
import tv.twitch.gql.adapter.RegenerateVerificationCodeMutation_VariablesAdapter
import tv.twitch.gql.selections.RegenerateVerificationCodeMutationSelections
import tv.twitch.gql.type.RegenerateVerificationCodeInput
import tv.twitch.gql.type.VerificationStatus

data class RegenerateVerificationCodeMutation(
    val input: RegenerateVerificationCodeInput,
) : Mutation<RegenerateVerificationCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter must write the input under the name $input, because the document
    // declares that non-null variable.
    RegenerateVerificationCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<RegenerateVerificationCodeMutation.Data> =
      RegenerateVerificationCodeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
          .selections(RegenerateVerificationCodeMutationSelections.root)
          .build()

  /**
   * The top field is nullable, so a reply with a null regenerateVerificationCode still parses.
   * Callers must check it and then request before reading status.
   */
  data class Data(
    val regenerateVerificationCode: RegenerateVerificationCode?,
  ) : Mutation.Data

  data class RegenerateVerificationCode(
    val request: Request?,
  )

  /**
   * status is non-null, so any request object that is present must carry a status.
   */
  data class Request(
    val status: VerificationStatus,
  )

  companion object {
    const val OPERATION_ID: String = "d6ca6e76cbf1c2208f1693356b4a6f356f426577a1636524cc0bac65bb26f2b7"

    /**
     * The fields selected here must stay in step with the nested Data classes and the response
     * adapter, or parsing the reply breaks.
     */
    const val OPERATION_DOCUMENT: String = "mutation RegenerateVerificationCode(\$input: RegenerateVerificationCodeInput!) { regenerateVerificationCode(input: \$input) { request { status } } }"

    const val OPERATION_NAME: String = "RegenerateVerificationCode"
  }
}
