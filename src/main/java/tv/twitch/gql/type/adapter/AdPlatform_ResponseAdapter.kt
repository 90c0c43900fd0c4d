/*
 * Reads and writes AdPlatform as a bare JSON string, so the enum crosses the wire through its
 * rawValue in both directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AdPlatform

object AdPlatform_ResponseAdapter : Adapter<AdPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdPlatform {
    val rawValue = reader.nextString()!!
    // Finding the enum entry for the string is left to safeValueOf on AdPlatform.
    return AdPlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
