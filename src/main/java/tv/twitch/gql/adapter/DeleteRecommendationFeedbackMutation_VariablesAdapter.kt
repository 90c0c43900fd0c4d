/*
 * Writes the recommendation-feedback deletion variables as one input key, whose object value comes
 * from DeleteRecommendationFeedbackInput_InputAdapter. The variables are never parsed back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteRecommendationFeedbackMutation
import tv.twitch.gql.type.adapter.DeleteRecommendationFeedbackInput_InputAdapter

object DeleteRecommendationFeedbackMutation_VariablesAdapter : Adapter<DeleteRecommendationFeedbackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecommendationFeedbackMutation {
    // Variables go only into requests, so the read direction throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteRecommendationFeedbackMutation,
  ) {
    writer.name("input")
    // Because of obj(), value.input is emitted as a nested JSON object under the input key written
    // just above.
    DeleteRecommendationFeedbackInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
