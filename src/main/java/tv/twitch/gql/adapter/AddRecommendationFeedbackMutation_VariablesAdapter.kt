/*
 * Writes the input variable of AddRecommendationFeedbackMutation by delegating to
 * AddRecommendationFeedbackInput_InputAdapter wrapped in obj(); it cannot parse variables back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AddRecommendationFeedbackMutation
import tv.twitch.gql.type.adapter.AddRecommendationFeedbackInput_InputAdapter

object AddRecommendationFeedbackMutation_VariablesAdapter : Adapter<AddRecommendationFeedbackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecommendationFeedbackMutation {
    // Always throws IllegalStateException, because variables are only serialized for sending.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddRecommendationFeedbackMutation,
  ) {
    // The key is written directly into the writer's current object, which must already be open.
    writer.name("input")
    AddRecommendationFeedbackInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
