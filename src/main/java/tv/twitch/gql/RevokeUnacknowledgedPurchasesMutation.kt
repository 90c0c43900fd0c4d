/*
 * Describes one GraphQL mutation for the Apollo client, keeping the input variable, the query text
 * and the typed response shape together. When the mutation runs, serializeVariables writes `input`
 * to JSON through the variables adapter, and the server executes the text from document().
 * adapter() then parses the reply into Data. Data wraps a nullable RevokeUnacknowledgedPurchases,
 * which holds a list of purchase IDs with their statuses, an error code, or neither.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RevokeUnacknowledgedPurchasesMutation_ResponseAdapter
import tv.twitch.gql.adapter.RevokeUnacknowledgedPurchasesMutation_VariablesAdapter
import tv.twitch.gql.selections.RevokeUnacknowledgedPurchasesMutationSelections
import tv.twitch.gql.type.RevokePurchaseStatus
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesErrorCode
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesInput

data class RevokeUnacknowledgedPurchasesMutation(
  val input: RevokeUnacknowledgedPurchasesInput
) : Mutation<RevokeUnacknowledgedPurchasesMutation.Data> {
  override fun adapter(): Adapter<Data> = RevokeUnacknowledgedPurchasesMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is written with its full package name because the bare name
   * `Mutation` refers to the imported Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(RevokeUnacknowledgedPurchasesMutationSelections.root).build()

  override fun name(): String = "RevokeUnacknowledgedPurchasesMutation"

  /**
   * `${'$'}` yields a literal dollar sign, so `$input` reaches the server as a GraphQL variable
   * rather than being read as Kotlin string interpolation.
   */
  override fun document(): String =
      "mutation RevokeUnacknowledgedPurchasesMutation(${'$'}input: RevokeUnacknowledgedPurchasesInput!) { revokeUnacknowledgedPurchases(input: ${'$'}input) { unacknowledgedPurchases { unacknowledgedPurchaseID status } errorCode } }"

  override fun id(): String = "a226d0cab9136564adbdc988bfdc40b4e86f4906813c3330d55a898487a56a60"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RevokeUnacknowledgedPurchasesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Both fields are nullable, so callers must check each one separately.
   */
  data class RevokeUnacknowledgedPurchases(
    val unacknowledgedPurchases: List<UnacknowledgedPurchase>?,
    val errorCode: RevokeUnacknowledgedPurchasesErrorCode?
  )

  data class UnacknowledgedPurchase(
    val unacknowledgedPurchaseID: String,
    val status: RevokePurchaseStatus
  )

  data class Data(
    val revokeUnacknowledgedPurchases: RevokeUnacknowledgedPurchases?
  ) : Mutation.Data

  companion object
}
