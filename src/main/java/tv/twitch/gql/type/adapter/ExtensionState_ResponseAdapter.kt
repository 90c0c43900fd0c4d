/*
 * Turns a JSON string into an ExtensionState with safeValueOf, and writes an ExtensionState as its
 * rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ExtensionState

object ExtensionState_ResponseAdapter : Adapter<ExtensionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtensionState {
    // A null from the reader throws a NullPointerException at the !! before any lookup.
    val rawValue = reader.nextString()!!
    return ExtensionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExtensionState,
  ) {
    writer.value(value.rawValue)
  }
}
