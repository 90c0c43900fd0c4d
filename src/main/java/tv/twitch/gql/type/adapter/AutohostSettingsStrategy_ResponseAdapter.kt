/*
 * Reads AutohostSettingsStrategy from a JSON string via safeValueOf and writes it as its rawValue,
 * keeping no state between calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.AutohostSettingsStrategy

object AutohostSettingsStrategy_ResponseAdapter : Adapter<AutohostSettingsStrategy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsStrategy {
    val rawValue = reader.nextString()!!
    return AutohostSettingsStrategy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AutohostSettingsStrategy,
  ) {
    // Emits a scalar string, so the writer must be positioned where a value is expected, such as
    // after a name.
    writer.value(value.rawValue)
  }
}
