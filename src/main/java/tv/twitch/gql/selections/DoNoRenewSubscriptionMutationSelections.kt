/*
 * Selections for the doNotRenewSubscription mutation: the input variable is passed as its one
 * argument, and only the payload's nullable errorCode is read back.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.DoNotRenewSubscriptionErrorCode
import tv.twitch.gql.type.DoNotRenewSubscriptionPayload

public object DoNoRenewSubscriptionMutationSelections {
  /**
   * errorCode is the only field selected, so the call returns no subscription data.
   */
  private val doNotRenewSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = DoNotRenewSubscriptionErrorCode.type
    )
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "doNotRenewSubscription",
      type = DoNotRenewSubscriptionPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(doNotRenewSubscription)
    .build()
  )
}
