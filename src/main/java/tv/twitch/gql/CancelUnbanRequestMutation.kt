/*
 * Describes a GraphQL mutation that withdraws an unban request, sending one
 * CancelUnbanRequestInput object as its only variable. An Apollo client reads the operation id,
 * document and name from the companion constants. It serializes input through the variables
 * adapter and maps the reply through the response adapter into Data, CancelUnbanRequest and Error,
 * each level nullable except the error code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CancelUnbanRequestMutation_ResponseAdapter
import tv.twitch.gql.adapter.CancelUnbanRequestMutation_VariablesAdapter
import tv.twitch.gql.selections.CancelUnbanRequestMutationSelections
import tv.twitch.gql.type.CancelUnbanRequestInput
import tv.twitch.gql.type.UnbanRequestErrorCode

data class CancelUnbanRequestMutation(
  val input: CancelUnbanRequestInput,
) : Mutation<CancelUnbanRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole input object is written as the $input variable, which the document marks as required
   * with CancelUnbanRequestInput!, so input cannot be null here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CancelUnbanRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      CancelUnbanRequestMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
      .selections(CancelUnbanRequestMutationSelections.root)
      .build()

  data class Data(
    val cancelUnbanRequest: CancelUnbanRequest?,
  ) : Mutation.Data

  /**
   * A null error means the reply named no UnbanRequestErrorCode for this cancellation.
   */
  data class CancelUnbanRequest(
    val error: Error?,
  )

  /**
   * code is non-null, so any error object in a reply must include an UnbanRequestErrorCode value.
   */
  data class Error(
    val code: UnbanRequestErrorCode,
  )

  companion object {
    const val OPERATION_ID: String =
        "8b0cb00700a47f382ddfdeec1366edb69562a0691992940dcea04cb26641bba4"

    /**
     * The operation inside the text is named CancelUnbanRequest, without the Mutation suffix of
     * the class, and matches OPERATION_NAME below.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CancelUnbanRequest(${'$'}input: CancelUnbanRequestInput!) { cancelUnbanRequest(input: ${'$'}input) { error { code } } }"

    const val OPERATION_NAME: String = "CancelUnbanRequest"
  }
}
