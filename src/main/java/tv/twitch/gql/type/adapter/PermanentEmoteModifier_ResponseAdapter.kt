/*
 * Maps PermanentEmoteModifier values to and from the JSON strings in GraphQL responses. Strings go
 * to the enum through safeValueOf and back out through rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PermanentEmoteModifier

object PermanentEmoteModifier_ResponseAdapter : Adapter<PermanentEmoteModifier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PermanentEmoteModifier {
    // Expects a string token, and !! turns a null into NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return PermanentEmoteModifier.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PermanentEmoteModifier,
  ) {
    writer.value(value.rawValue)
  }
}
