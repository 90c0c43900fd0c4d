/*
 * Translates StreamSort between the enum and its JSON string. fromJson takes one string token and
 * passes it to safeValueOf, and toJson writes the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.StreamSort

object StreamSort_ResponseAdapter : Adapter<StreamSort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamSort {
    // A null from nextString causes !! to throw NullPointerException.
    val rawValue = reader.nextString()!!
    return StreamSort.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StreamSort,
  ) {
    writer.value(value.rawValue)
  }
}
