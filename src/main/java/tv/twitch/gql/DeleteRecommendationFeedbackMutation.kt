/*
 * Describes one GraphQL mutation for Apollo Kotlin that deletes recommendation feedback from a
 * DeleteRecommendationFeedbackInput and reads back a feedbackID. The client sends either the
 * document text or its id, writes the input through the variables adapter, then parses the reply
 * with the response adapter into Data. rootField supplies the same selection tree rooted at the
 * Mutation type for use outside parsing.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteRecommendationFeedbackMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteRecommendationFeedbackMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteRecommendationFeedbackMutationSelections
import tv.twitch.gql.type.DeleteRecommendationFeedbackInput

data class DeleteRecommendationFeedbackMutation(
  val input: DeleteRecommendationFeedbackInput
) : Mutation<DeleteRecommendationFeedbackMutation.Data> {
  /**
   * Fixed identifier that Apollo can send in place of document() when persisted queries are used,
   * so it is paired with this exact document text.
   */
  override fun id(): String = "230beec76ed891fda84e0ac54a085e7a8a2a71094c48ea795114061d0ee18cad"

  override fun document(): String =
      "mutation DeleteRecommendationFeedbackMutation(${'$'}input: DeleteRecommendationFeedbackInput!) { deleteRecommendationFeedback(input: ${'$'}input) { feedbackID } }"

  override fun name(): String = "DeleteRecommendationFeedbackMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteRecommendationFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeleteRecommendationFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(DeleteRecommendationFeedbackMutationSelections.root).build()

  data class Data(
    val deleteRecommendationFeedback: DeleteRecommendationFeedback?
  ) : Mutation.Data

  data class DeleteRecommendationFeedback(
    val feedbackID: String
  )

  companion object
}
