/*
 * Serializes the single input variable of UndoRecommendationFeedbackMutation through
 * UndoRecommendationFeedbackInput_InputAdapter and refuses to parse variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UndoRecommendationFeedbackMutation
import tv.twitch.gql.type.adapter.UndoRecommendationFeedbackInput_InputAdapter

object UndoRecommendationFeedbackMutation_VariablesAdapter : Adapter<UndoRecommendationFeedbackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UndoRecommendationFeedbackMutation {
    // Variables are output-only here, so decoding them is treated as a programming error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UndoRecommendationFeedbackMutation,
  ) {
    writer.name("input")
    // The input is always written, wrapped by obj() so that its fields sit inside their own braces
    // under the "input" key.
    UndoRecommendationFeedbackInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
