/*
 * Converts RecommendationFeedbackCategory between the enum and its JSON string. Decoding passes
 * the string it reads to safeValueOf, and encoding writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RecommendationFeedbackCategory

object RecommendationFeedbackCategory_ResponseAdapter : Adapter<RecommendationFeedbackCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationFeedbackCategory {
    // A null string stops here with NullPointerException from !!, before safeValueOf sees it.
    val rawValue = reader.nextString()!!
    return RecommendationFeedbackCategory.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendationFeedbackCategory,
  ) {
    // Only the value is written, and the caller handles any field name.
    writer.value(value.rawValue)
  }
}
