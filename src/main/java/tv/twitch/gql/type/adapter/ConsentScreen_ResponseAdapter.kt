/*
 * Converts ConsentScreen to and from its JSON string in both directions, with no state held
 * between calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ConsentScreen

object ConsentScreen_ResponseAdapter : Adapter<ConsentScreen> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentScreen {
    // nextString consumes exactly one token, which leaves the reader at the next value for the
    // caller.
    val rawValue = reader.nextString()!!
    return ConsentScreen.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentScreen,
  ) {
    // The string written here is the same form that fromJson passes to safeValueOf on read.
    writer.value(value.rawValue)
  }
}
