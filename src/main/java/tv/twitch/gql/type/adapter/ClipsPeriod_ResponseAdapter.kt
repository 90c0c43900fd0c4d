/*
 * Converts ClipsPeriod between enum form and JSON string, with safeValueOf for decoding and
 * rawValue for encoding.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClipsPeriod

object ClipsPeriod_ResponseAdapter : Adapter<ClipsPeriod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipsPeriod {
    val rawValue = reader.nextString()!!
    return ClipsPeriod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClipsPeriod,
  ) {
    // Writes a bare scalar, so the caller must already have positioned the writer at a value.
    writer.value(value.rawValue)
  }
}
