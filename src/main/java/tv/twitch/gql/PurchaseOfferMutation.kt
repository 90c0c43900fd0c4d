/*
 * Describes a GraphQL mutation that buys an offer from a PurchaseOfferInput, in the form the
 * Apollo Kotlin runtime uses. The class supplies the request document, a fixed operation id and
 * the name. It delegates variable writing and response reading to generated adapters. The response
 * is parsed into Data, then PurchaseOffer, which holds an optional PurchaseOrder and an optional
 * PurchaseOfferErrorCode. Each of these two can be null independently, so a caller has to check
 * both.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PurchaseOfferMutation_ResponseAdapter
import tv.twitch.gql.adapter.PurchaseOfferMutation_VariablesAdapter
import tv.twitch.gql.selections.PurchaseOfferMutationSelections
import tv.twitch.gql.type.PurchaseOfferErrorCode
import tv.twitch.gql.type.PurchaseOfferInput
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState

class PurchaseOfferMutation(
  val input: PurchaseOfferInput
) : Mutation<PurchaseOfferMutation.Data> {
  /**
   * Delegates to the generated variables adapter, which writes input from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PurchaseOfferMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The runtime uses this adapter, wrapped by obj() to read a JSON object, to build Data from the
   * response.
   */
  override fun adapter(): Adapter<Data> = PurchaseOfferMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(PurchaseOfferMutationSelections.root).build()

  /**
   * error is selected with no subfields because it maps to PurchaseOfferErrorCode rather than to
   * an object, unlike the error { message } selection in PublishClipMutation; ${'$'} keeps Kotlin
   * from treating $input as a template.
   */
  override fun document(): String =
      "mutation PurchaseOfferMutation(${'$'}input: PurchaseOfferInput!) { purchaseOffer(input: ${'$'}input) { purchaseOrder { id failureReason state } error } }"

  /**
   * Equality and hashCode use input alone, so mutations with equal inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOfferMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * A fixed string that is independent of document(), so edits to the document text leave it as
   * is.
   */
  override fun id(): String = "cd5c4ec39a07897ecfb0398668e31a9bf9251c63c088d902755a440a661a1b11"

  override fun name(): String = "PurchaseOfferMutation"

  override fun toString(): String = "PurchaseOfferMutation(input=$input)"

  class Data(
    val purchaseOffer: PurchaseOffer?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (purchaseOffer != other.purchaseOffer) return false
      return true
    }

    override fun hashCode(): Int = purchaseOffer?.hashCode() ?: 0

    override fun toString(): String = "Data(purchaseOffer=$purchaseOffer)"
  }

  /**
   * purchaseOrder and error are separate nullable fields, and nothing in this class requires
   * exactly one of them to be set.
   */
  class PurchaseOffer(
    val purchaseOrder: PurchaseOrder?,
    val error: PurchaseOfferErrorCode?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PurchaseOffer) return false
      if (purchaseOrder != other.purchaseOrder) return false
      if (error != other.error) return false
      return true
    }

    /**
     * A null member contributes 0: with no order and an error whose hash is 7, the result is
     * 31*0+7 = 7.
     */
    override fun hashCode(): Int {
      var result = purchaseOrder?.hashCode() ?: 0
      result = 31 * result + (error?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PurchaseOffer(purchaseOrder=$purchaseOrder, error=$error)"
  }

  /**
   * id and state are non-null, so a present order always carries both, while failureReason may be
   * null.
   */
  class PurchaseOrder(
    val id: String,
    val failureReason: PurchaseOrderFailureReason?,
    val state: PurchaseOrderState
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PurchaseOrder) return false
      if (id != other.id) return false
      if (failureReason != other.failureReason) return false
      if (state != other.state) return false
      return true
    }

    /**
     * Folds id, failureReason and state in that order; for hashes 1, null and 4, the result is
     * (31*1+0)*31+4 = 965.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (failureReason?.hashCode() ?: 0)
      result = 31 * result + state.hashCode()
      return result
    }

    override fun toString(): String =
        "PurchaseOrder(id=$id, failureReason=$failureReason, state=$state)"
  }

  companion object
}
