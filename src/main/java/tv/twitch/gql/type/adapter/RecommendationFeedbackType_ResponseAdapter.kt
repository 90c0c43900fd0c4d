/*
 * Reads and writes RecommendationFeedbackType as raw JSON strings, using safeValueOf on the way in
 * and rawValue on the way out.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RecommendationFeedbackType

object RecommendationFeedbackType_ResponseAdapter : Adapter<RecommendationFeedbackType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationFeedbackType {
    // The !! makes a null token throw NullPointerException, so only non-null positions suit this
    // adapter.
    val rawValue = reader.nextString()!!
    return RecommendationFeedbackType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendationFeedbackType,
  ) {
    writer.value(value.rawValue)
  }
}
