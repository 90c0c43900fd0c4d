/*
 * Describes the selection set of the purchaseOffer mutation. The root field takes its input
 * argument from the operation variable named input. It selects a nullable purchaseOrder object and
 * a nullable error code. Each nested list is declared above the list that embeds it, because
 * object properties initialize top to bottom and an earlier reference to a later one would read
 * null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.PurchaseOfferErrorCode
import tv.twitch.gql.type.PurchaseOfferPayload
import tv.twitch.gql.type.PurchaseOrder
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState

object PurchaseOfferMutationSelections {
  /**
   * Only id and state are non-null. failureReason is nullable, so a response can carry a state
   * with no reason.
   */
  private val purchaseOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "failureReason",
      type = PurchaseOrderFailureReason.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = PurchaseOrderState.type.notNull()
    ).build()
  )

  private val purchaseOffer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseOrder",
      type = PurchaseOrder.type
    ).selections(
      selections = purchaseOrder
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = PurchaseOfferErrorCode.type
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseOffer",
      type = PurchaseOfferPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = purchaseOffer
    ).build()
  )
}
