/*
 * Serializes an UndoRecommendationFeedbackInput as four required string fields: feedbackID,
 * sourceItemPage, sourceItemRequestID and sourceItemTrackingID. It writes them into an object that
 * the caller opens and closes. fromJson only throws, because the adapter writes this type and
 * never reads it.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UndoRecommendationFeedbackInput

object UndoRecommendationFeedbackInput_InputAdapter : Adapter<UndoRecommendationFeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UndoRecommendationFeedbackInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UndoRecommendationFeedbackInput,
  ) {
    writer.name("feedbackID")
    // Each field uses the non-null StringAdapter, so every one of the four keys is written on
    // every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.feedbackID)
    writer.name("sourceItemPage")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemPage)
    writer.name("sourceItemRequestID")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemRequestID)
    writer.name("sourceItemTrackingID")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemTrackingID)
  }
}
