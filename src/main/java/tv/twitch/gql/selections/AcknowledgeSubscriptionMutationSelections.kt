/*
 * Describes what this mutation selects: acknowledgeSubscriptionState, called with the operation
 * variable input, and the nullable state enum from its payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.AcknowledgeSubscriptionStatePayload
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState

public object AcknowledgeSubscriptionMutationSelections {
  /**
   * Declared before root because object properties initialize top to bottom, and root reads this
   * list while it is being built.
   */
  private val acknowledgeSubscriptionState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "state",
      type = UnacknowledgedSubscriptionEventState.type
    ).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acknowledgeSubscriptionState",
      type = AcknowledgeSubscriptionStatePayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      ),
    )).selections(acknowledgeSubscriptionState).build(),
  )
}
