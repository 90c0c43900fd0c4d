/*
 * Flat selection of a notification threshold: non-null action and source enums and a non-null
 * GraphQLInt value. hypeTrainConfigSelections reads it under notificationThresholds. The
 * conversion rate set lists the same three fields but is a separate list, so the two can diverge.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainNotificationThresholdSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = tv.twitch.gql.type.HypeTrainParticipationAction.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = tv.twitch.gql.type.HypeTrainParticipationSource.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )
}
