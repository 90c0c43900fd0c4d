/*
 * Lays out the response of the revokeUnacknowledgedPurchases mutation as Apollo compiled
 * selections. The root field takes the operation's input variable as its input argument and
 * returns a payload with a list of purchase results and an optional error code. Inner lists come
 * first because the object's properties initialize top to bottom and the root reads them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.RevokePurchaseStatus
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesErrorCode
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesPayload
import tv.twitch.gql.type.UnacknowledgedPurchaseOutput

public object RevokeUnacknowledgedPurchasesMutationSelections {
  private val unacknowledgedPurchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unacknowledgedPurchaseID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = RevokePurchaseStatus.type.notNull()
    ).build()
  )

  /**
   * notNull().list() makes the list itself nullable while every item in it is non-null. Each item
   * carries a non-null purchase ID and a non-null status.
   */
  private val revokeUnacknowledgedPurchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unacknowledgedPurchases",
      type = UnacknowledgedPurchaseOutput.type.notNull().list()
    ).selections(
      selections = unacknowledgedPurchases
    ).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = RevokeUnacknowledgedPurchasesErrorCode.type
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokeUnacknowledgedPurchases",
      type = RevokeUnacknowledgedPurchasesPayload.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable(
            name = "input"
          )
        )
      )
    ).selections(
      selections = revokeUnacknowledgedPurchases
    ).build()
  )
}
