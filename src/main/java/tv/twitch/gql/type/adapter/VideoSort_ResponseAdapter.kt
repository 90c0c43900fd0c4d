/*
 * Reads VideoSort from a JSON string through safeValueOf and writes it back as rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VideoSort

object VideoSort_ResponseAdapter : Adapter<VideoSort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSort {
    // The !! rejects a JSON null with a NullPointerException.
    val rawValue = reader.nextString()!!
    return VideoSort.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoSort,
  ) {
    writer.value(value.rawValue)
  }
}
