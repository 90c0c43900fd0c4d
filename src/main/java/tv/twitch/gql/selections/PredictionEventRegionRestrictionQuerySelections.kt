/*
 * Selections asking whether the viewer is restricted from a prediction event: predictionEvent(id)
 * leads to self, then restriction. The lists are declared innermost first so each parent finds its
 * child already initialized.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.PredictionEvent
import tv.twitch.gql.type.PredictionEventSelfEdge
import tv.twitch.gql.type.UserPredictionEventRestriction

public object PredictionEventRegionRestrictionQuerySelections {
  /**
   * restriction is requested with no sub-selection and may be null.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "restriction",
      type = UserPredictionEventRestriction.type
    ).build()
  )

  private val predictionEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = PredictionEventSelfEdge.type
    )
      .selections(self)
      .build()
  )

  /**
   * predictionEvent and self are both nullable, so callers must handle a missing event or edge
   * before reading restriction.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "predictionEvent",
      type = PredictionEvent.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("id")
        )
      ))
      .selections(predictionEvent)
      .build()
  )
}
