/*
 * Describes the selections for a mutation that deletes a recommendation feedback entry. The entire
 * `input` object is supplied through one operation variable, and the nullable payload is read only
 * for the non-null `feedbackID` it returns.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteRecommendationFeedbackPayload
import tv.twitch.gql.type.GraphQLID

public object DeleteRecommendationFeedbackMutationSelections {
  private val __deleteRecommendationFeedback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "feedbackID",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * Relies on the private list above already being initialized, which the declaration order
   * ensures.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteRecommendationFeedback",
      type = DeleteRecommendationFeedbackPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteRecommendationFeedback)
        .build()
  )
}
