/*
 * Converts EmoticonPrefixState to and from one JSON string. The incoming text is resolved with
 * safeValueOf, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.EmoticonPrefixState

object EmoticonPrefixState_ResponseAdapter : Adapter<EmoticonPrefixState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoticonPrefixState {
    // The !! fails with a NullPointerException if the reader yields null, so only non-null text
    // reaches the lookup.
    val rawValue = reader.nextString()!!
    return EmoticonPrefixState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmoticonPrefixState,
  ) {
    writer.value(value.rawValue)
  }
}
