/*
 * Defines a GraphQL mutation that sends one ProcessAndroidPaymentInput and reads back an error
 * code and a purchase order. The call path matches a query: serializeVariables writes the input
 * variable through the variables adapter, and adapter() parses the reply into Data,
 * ProcessAndroidPayment and PurchaseOrder. rootField() ties the selections to the schema's root
 * Mutation type. document(), id() and name() return the fixed constants from the companion object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ProcessAndroidPaymentMutation_ResponseAdapter
import tv.twitch.gql.adapter.ProcessAndroidPaymentMutation_VariablesAdapter
import tv.twitch.gql.selections.ProcessAndroidPaymentMutationSelections
import tv.twitch.gql.type.ProcessAndroidPaymentErrorCode
import tv.twitch.gql.type.ProcessAndroidPaymentInput
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState

data class ProcessAndroidPaymentMutation(
  val input: ProcessAndroidPaymentInput,
) : Mutation<ProcessAndroidPaymentMutation.Data> {
  data class Data(
    val processAndroidPayment: ProcessAndroidPayment?
  ) : Mutation.Data

  /**
   * error and purchaseOrder are both nullable, so a result can carry either, both or neither, and
   * callers should check each field on its own.
   */
  data class ProcessAndroidPayment(
    val error: ProcessAndroidPaymentErrorCode?,
    val purchaseOrder: PurchaseOrder?
  )

  /**
   * Whenever an order comes back, id and state are always present; failureReason is nullable and
   * may be missing.
   */
  data class PurchaseOrder(
    val id: String,
    val state: PurchaseOrderState,
    val failureReason: PurchaseOrderFailureReason?
  )

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProcessAndroidPaymentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ProcessAndroidPaymentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(ProcessAndroidPaymentMutationSelections.root)
    .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "08e3245c50dabd009366ac23734b0482f4bc9fca8ee42f087d2cf096ac5eb114"

    /**
     * The name keeps the lower-case spelling used in the operation text, not the class name, so
     * name() matches the document.
     */
    const val OPERATION_NAME: String = "processAndroidPayment"

    /**
     * ${'$'} puts a literal dollar sign in the text; the input variable is declared non-null (!),
     * which matches the non-null input property.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation processAndroidPayment(${'$'}input: ProcessAndroidPaymentInput!) { processAndroidPayment(input: ${'$'}input) { error purchaseOrder { id state failureReason } } }"
  }
}
