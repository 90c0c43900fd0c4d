/*
 * Reads a GameSort from a JSON string with safeValueOf, and writes it back as its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.GameSort

object GameSort_ResponseAdapter : Adapter<GameSort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSort {
    // The !! makes a null token throw a NullPointerException before the enum lookup.
    val rawValue = reader.nextString()!!
    return GameSort.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameSort,
  ) {
    writer.value(value.rawValue)
  }
}
