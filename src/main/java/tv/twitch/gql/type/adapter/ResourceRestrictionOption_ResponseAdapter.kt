/*
 * Reads and writes ResourceRestrictionOption as raw JSON strings, using safeValueOf when decoding
 * and rawValue when encoding.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ResourceRestrictionOption

object ResourceRestrictionOption_ResponseAdapter : Adapter<ResourceRestrictionOption> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceRestrictionOption {
    // A null from nextString throws NullPointerException at !!.
    val rawValue = reader.nextString()!!
    return ResourceRestrictionOption.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResourceRestrictionOption,
  ) {
    // Writes the raw string with no field name, and the caller writes any name.
    writer.value(value.rawValue)
  }
}
