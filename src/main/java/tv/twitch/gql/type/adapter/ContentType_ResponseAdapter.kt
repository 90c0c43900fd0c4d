/*
 * Encodes ContentType as its rawValue string and decodes it from one string token through
 * safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ContentType

object ContentType_ResponseAdapter : Adapter<ContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentType {
    // Decoding is left wholly to safeValueOf; nothing here checks the string first.
    val rawValue = reader.nextString()!!
    return ContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentType,
  ) {
    // The written form is a JSON string in the position the value occupies.
    writer.value(value.rawValue)
  }
}
