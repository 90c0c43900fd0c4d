/*
 * Writes DeleteRecommendationFeedbackInput as feedbackID and sourceItemPage string variables;
 * decoding is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DeleteRecommendationFeedbackInput

object DeleteRecommendationFeedbackInput_InputAdapter : Adapter<DeleteRecommendationFeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecommendationFeedbackInput {
    // Always throws, since this type only travels in requests.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits pairs without braces, so the caller opens and closes the enclosing object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteRecommendationFeedbackInput,
  ) {
    writer.name("feedbackID")
    StringAdapter.toJson(writer, customScalarAdapters, value.feedbackID)
    writer.name("sourceItemPage")
    // sourceItemPage is written on every call, so both keys are always sent.
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemPage)
  }
}
