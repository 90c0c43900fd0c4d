/*
 * Serializes an AddRecommendationFeedbackInput into GraphQL input JSON with no optional fields, so
 * all six keys are written on every call, in alphabetical order. category and itemType are enum
 * values encoded by their own adapters, and the remaining four are plain strings. Reading is
 * rejected with IllegalStateException.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AddRecommendationFeedbackInput

object AddRecommendationFeedbackInput_InputAdapter : Adapter<AddRecommendationFeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddRecommendationFeedbackInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddRecommendationFeedbackInput,
  ) {
    writer.name("category")
    // The category goes through its enum adapter rather than a plain string adapter, and a
    // separate enum adapter handles itemType below.
    RecommendationFeedbackCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
    writer.name("itemID")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemID)
    writer.name("itemType")
    RecommendationFeedbackType_ResponseAdapter.toJson(writer, customScalarAdapters, value.itemType)
    writer.name("sourceItemPage")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemPage)
    writer.name("sourceItemRequestID")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemRequestID)
    writer.name("sourceItemTrackingID")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceItemTrackingID)
  }
}
