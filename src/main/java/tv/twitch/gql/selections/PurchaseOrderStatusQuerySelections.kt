/*
 * Describes a query that reads one purchase order's status through the user field. user selects
 * purchaseOrder, whose id argument comes from the operation variable orderId, and that order
 * selects its state and failure reason. Inner lists are declared first so they are initialized
 * before the outer lists embed them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.PurchaseOrder
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState
import tv.twitch.gql.type.User

object PurchaseOrderStatusQuerySelections {
  private val purchaseOrder: List<CompiledSelection> = listOf(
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
   * The schema argument is named id while the bound variable is orderId, so callers must supply a
   * variable called orderId.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseOrder",
      type = PurchaseOrder.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("orderId")
        )
      )
    ).selections(
      selections = purchaseOrder
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(
      selections = user
    ).build()
  )
}
