/*
 * Reads ClipsFilter from a JSON string via safeValueOf and writes it back out as its rawValue
 * string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClipsFilter

object ClipsFilter_ResponseAdapter : Adapter<ClipsFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipsFilter {
    // The !! rejects a null token with NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return ClipsFilter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClipsFilter,
  ) {
    writer.value(value.rawValue)
  }
}
