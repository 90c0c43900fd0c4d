/*
 * Converts FreeformContentType between its JSON string and the enum. Reading goes through
 * safeValueOf, and writing emits rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.FreeformContentType

object FreeformContentType_ResponseAdapter : Adapter<FreeformContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FreeformContentType {
    // If the reader returns null, the !! throws a NullPointerException and nothing is looked up.
    val rawValue = reader.nextString()!!
    return FreeformContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FreeformContentType,
  ) {
    writer.value(value.rawValue)
  }
}
