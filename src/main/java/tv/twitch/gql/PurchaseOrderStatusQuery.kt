/*
 * Describes a GraphQL query that looks up a purchase order's state and failure reason by order id,
 * reaching the order through the user field, for the Apollo Kotlin runtime. The orderId string is
 * the only variable and is declared as ID! in the document. The class provides the document, a
 * fixed operation id and the name, and leaves variable and response conversion to generated
 * adapter objects. The response nests Data, User and PurchaseOrder, and both user and
 * purchaseOrder are nullable. Reading state therefore takes two null checks before the non-null
 * state field is reached.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PurchaseOrderStatusQuery_ResponseAdapter
import tv.twitch.gql.adapter.PurchaseOrderStatusQuery_VariablesAdapter
import tv.twitch.gql.selections.PurchaseOrderStatusQuerySelections
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState

class PurchaseOrderStatusQuery(
  val orderId: String
) : Query<PurchaseOrderStatusQuery.Data> {
  /**
   * Hands this instance to the generated variables adapter, which writes orderId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PurchaseOrderStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PurchaseOrderStatusQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema's Query root, with the selections that
   * the response is read against.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
      .selections(PurchaseOrderStatusQuerySelections.root)
      .build()

  /**
   * orderId is declared ID!, which matches the non-null String property; ${'$'} writes a literal
   * dollar sign instead of a Kotlin template.
   */
  override fun document(): String =
      "query PurchaseOrderStatusQuery(${'$'}orderId: ID!) { user { purchaseOrder(id: ${'$'}orderId) { state failureReason } } }"

  /**
   * Only orderId is compared, so two queries for the same order id are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrderStatusQuery) return false
    if (orderId != other.orderId) return false
    return true
  }

  override fun hashCode(): Int = orderId.hashCode()

  /**
   * A constant that is not computed from document(), so it stays the same if the text is edited.
   */
  override fun id(): String = "f0419440e1cbe85a27527df8b1dc26021d2b0dcb621cdd934987097e81d27884"

  override fun name(): String = "PurchaseOrderStatusQuery"

  override fun toString(): String = "PurchaseOrderStatusQuery(orderId=$orderId)"

  class Data(
    val user: User?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (user != other.user) return false
      return true
    }

    override fun hashCode(): Int = user?.hashCode() ?: 0

    override fun toString(): String = "Data(user=$user)"
  }

  class User(
    val purchaseOrder: PurchaseOrder?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (purchaseOrder != other.purchaseOrder) return false
      return true
    }

    override fun hashCode(): Int = purchaseOrder?.hashCode() ?: 0

    override fun toString(): String = "User(purchaseOrder=$purchaseOrder)"
  }

  /**
   * A class separate from PurchaseOfferMutation.PurchaseOrder, with no id field; equals checks for
   * this exact class, so the two never compare equal even when state matches.
   */
  class PurchaseOrder(
    val state: PurchaseOrderState,
    val failureReason: PurchaseOrderFailureReason?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PurchaseOrder) return false
      if (state != other.state) return false
      if (failureReason != other.failureReason) return false
      return true
    }

    /**
     * Combines state and then failureReason: for a state hash of 3 and a null reason, the result
     * is 31*3+0 = 93.
     */
    override fun hashCode(): Int {
      var result = state.hashCode()
      result = 31 * result + (failureReason?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PurchaseOrder(state=$state, failureReason=$failureReason)"
  }

  companion object
}
