/*
 * Selects the reply to the mutation that undoes recommendation feedback. It passes the whole input
 * object as one variable and reads back only the non-null feedbackID from a nullable payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UndoRecommendationFeedbackPayload

public object UndoRecommendationFeedbackMutationSelections {
  /**
   * Even with a single scalar, this list must stay above root, which reads it during the object's
   * top-to-bottom initialization.
   */
  private val undoRecommendationFeedback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "feedbackID",
      type = GraphQLID.type.notNull()
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "undoRecommendationFeedback",
      type = UndoRecommendationFeedbackPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(undoRecommendationFeedback)
    .build()
  )
}
