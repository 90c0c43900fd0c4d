/*
 * Selections for the result of submitting an Android payment: processAndroidPayment(input) returns
 * error and purchaseOrder (id, state, failureReason). The error is a bare code field rather than
 * an object, and the order is read in the same response; both are nullable, so a caller may
 * receive either, both or neither. Lists are declared inner first.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.ProcessAndroidPaymentErrorCode
import tv.twitch.gql.type.ProcessAndroidPaymentPayload
import tv.twitch.gql.type.PurchaseOrder
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState

public object ProcessAndroidPaymentMutationSelections {
  /**
   * id and state are non-null whenever an order is returned; failureReason is nullable.
   */
  private val purchaseOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = PurchaseOrderState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "failureReason",
      type = PurchaseOrderFailureReason.type
    ).build()
  )

  /**
   * error has no sub-selection, so it is read directly as a ProcessAndroidPaymentErrorCode value.
   */
  private val processAndroidPayment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = ProcessAndroidPaymentErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrder",
      type = PurchaseOrder.type
    )
      .selections(purchaseOrder)
      .build()
  )

  /**
   * All payment details arrive through the single input variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "processAndroidPayment",
      type = ProcessAndroidPaymentPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(processAndroidPayment)
      .build()
  )
}
