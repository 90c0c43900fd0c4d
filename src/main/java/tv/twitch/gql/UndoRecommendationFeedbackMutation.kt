/*
 * Describes a GraphQL mutation for an Apollo client that undoes recommendation feedback. The whole
 * UndoRecommendationFeedbackInput is written as the single $input variable by serializeVariables.
 * The reply is decoded through adapter() into Data, which returns only the feedbackID string.
 * rootField() ties the generated selection tree to the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UndoRecommendationFeedbackMutation_ResponseAdapter
import tv.twitch.gql.adapter.UndoRecommendationFeedbackMutation_VariablesAdapter
import tv.twitch.gql.selections.UndoRecommendationFeedbackMutationSelections
import tv.twitch.gql.type.UndoRecommendationFeedbackInput

@Suppress("unused", "UNUSED_PARAMETER")
class UndoRecommendationFeedbackMutation(
  val input: UndoRecommendationFeedbackInput,
) : Mutation<UndoRecommendationFeedbackMutation.Data> {
  /**
   * The response carries the feedbackID and nothing else, so any other state must be read with a
   * separate query.
   */
  override fun document(): String = "mutation UndoRecommendationFeedbackMutation(\$input: UndoRecommendationFeedbackInput!) { undoRecommendationFeedback(input: \$input) { feedbackID } }"

  override fun id(): String = "454d2c52289e1f11581828efb33cc9b21b31d3973322a9d1837d2364f1245fc2"

  override fun name(): String = "UndoRecommendationFeedbackMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UndoRecommendationFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UndoRecommendationFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(UndoRecommendationFeedbackMutationSelections.root).build()

  /**
   * The payload is nullable, so callers need to handle a Data whose undoRecommendationFeedback is
   * null. When the payload is present, its feedbackID is typed non-null.
   */
  data class Data(
    val undoRecommendationFeedback: UndoRecommendationFeedback?,
  ) : Mutation.Data

  data class UndoRecommendationFeedback(
    val feedbackID: String,
  )

  companion object
}
