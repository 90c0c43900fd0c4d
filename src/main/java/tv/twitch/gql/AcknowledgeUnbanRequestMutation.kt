/*
 * Sends a GraphQL mutation that acknowledges an unban request and reads back only an optional
 * error code. The mutation is built from an input object, which serializeVariables writes through
 * the generated variables adapter. The response adapter then builds the chain Data →
 * AcknowledgeUnbanRequest → Error, following the document's selection set. rootField describes
 * that same tree, rooted at the schema's Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AcknowledgeUnbanRequestMutation_ResponseAdapter
import tv.twitch.gql.adapter.AcknowledgeUnbanRequestMutation_VariablesAdapter
import tv.twitch.gql.selections.AcknowledgeUnbanRequestMutationSelections
import tv.twitch.gql.type.AcknowledgeUnbanRequestInput
import tv.twitch.gql.type.UnbanRequestErrorCode

data class AcknowledgeUnbanRequestMutation(
  val input: AcknowledgeUnbanRequestInput
) : Mutation<AcknowledgeUnbanRequestMutation.Data> {
  override fun adapter(): Adapter<Data> =
      AcknowledgeUnbanRequestMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AcknowledgeUnbanRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
        return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
    ).selections(AcknowledgeUnbanRequestMutationSelections.root
    ).build()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val acknowledgeUnbanRequest: AcknowledgeUnbanRequest?
  ) : Mutation.Data

  data class AcknowledgeUnbanRequest(
    val error: Error?
  )

  /**
   * code is declared non-null, unlike the nullable error that wraps it, so a null error means the
   * response held no error object.
   */
  data class Error(
    val code: UnbanRequestErrorCode
  )
  companion object {
    const val OPERATION_ID: String =
        "74958914670d83bdb808e9d456ec6f9e174e8dc3ac8ec12aaf1de87fca7c66b7"

    const val OPERATION_DOCUMENT: String =
        "mutation AcknowledgeUnbanRequest(${'$'}input: AcknowledgeUnbanRequestInput!) { acknowledgeUnbanRequest(input: ${'$'}input) { error { code } } }"

    /**
     * This differs from the class name because it has to match the operation name written inside
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AcknowledgeUnbanRequest"
  }
}
