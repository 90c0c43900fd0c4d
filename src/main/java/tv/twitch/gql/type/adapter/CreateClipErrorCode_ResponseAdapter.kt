/*
 * Reads and writes CreateClipErrorCode as a bare JSON string for GraphQL enum fields, with no
 * state kept between calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateClipErrorCode

object CreateClipErrorCode_ResponseAdapter : Adapter<CreateClipErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipErrorCode {
    // One string token is consumed and handed to safeValueOf unchanged.
    val rawValue = reader.nextString()!!
    return CreateClipErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateClipErrorCode,
  ) {
    // Writes rawValue, the same form the read path passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
