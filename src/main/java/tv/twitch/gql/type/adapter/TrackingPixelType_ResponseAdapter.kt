/*
 * Translates TrackingPixelType to and from a JSON string. fromJson reads one string token and
 * resolves it through safeValueOf, and toJson writes the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.TrackingPixelType

object TrackingPixelType_ResponseAdapter : Adapter<TrackingPixelType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingPixelType {
    // A null from nextString makes !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return TrackingPixelType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrackingPixelType,
  ) {
    writer.value(value.rawValue)
  }
}
