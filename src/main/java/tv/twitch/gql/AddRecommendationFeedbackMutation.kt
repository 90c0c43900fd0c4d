/*
 * Defines the Apollo mutation that submits recommendation feedback and reads back only the id of
 * the resulting recommendationFeedback. serializeVariables writes the input through the generated
 * variables adapter. adapter() wraps the response adapter with obj() to read the data object, and
 * rootField exposes the same selections for Apollo's response handling.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AddRecommendationFeedbackMutation_ResponseAdapter
import tv.twitch.gql.adapter.AddRecommendationFeedbackMutation_VariablesAdapter
import tv.twitch.gql.selections.AddRecommendationFeedbackMutationSelections
import tv.twitch.gql.type.AddRecommendationFeedbackInput

data class AddRecommendationFeedbackMutation(
  val input: AddRecommendationFeedbackInput
) : Mutation<AddRecommendationFeedbackMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddRecommendationFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddRecommendationFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(AddRecommendationFeedbackMutationSelections.root).build()

  /**
   * Selects only recommendationFeedback { id }, so RecommendationFeedback holds nothing else.
   * Adding fields here would need matching changes in these data classes and the generated
   * adapters.
   */
  override fun document(): String =
      "mutation AddRecommendationFeedbackMutation(\$input: AddRecommendationFeedbackInput!) { addRecommendationFeedback(input: \$input) { recommendationFeedback { id } } }"

  override fun id(): String = "caf48c4bf7535ebea9e71a69163b39cd55bf1c03a1fabe34954024603583cb52"

  override fun name(): String = "AddRecommendationFeedbackMutation"

  data class Data(
    val `addRecommendationFeedback`: AddRecommendationFeedback?
  ) : Mutation.Data

  /**
   * Nullable at both levels: a null addRecommendationFeedback or recommendationFeedback leaves no
   * id to read.
   */
  data class AddRecommendationFeedback(
    val `recommendationFeedback`: RecommendationFeedback?
  )

  data class RecommendationFeedback(
    val id: String
  )

  companion object
}
