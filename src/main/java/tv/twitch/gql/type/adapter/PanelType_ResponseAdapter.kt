/*
 * Reads and writes PanelType values as plain JSON strings, mapping through rawValue in both
 * directions.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PanelType

object PanelType_ResponseAdapter : Adapter<PanelType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PanelType {
    // A JSON null fails here with NullPointerException from !!, so only non-null positions can use
    // this adapter.
    val rawValue = reader.nextString()!!
    return PanelType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PanelType,
  ) {
    // Emits the raw string, the same form that fromJson reads.
    writer.value(value.rawValue)
  }
}
