/*
 * Maps EmoteType to and from a bare JSON string. Reading uses safeValueOf on the string, and
 * writing emits rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.EmoteType

object EmoteType_ResponseAdapter : Adapter<EmoteType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteType {
    // A null string makes the !! throw a NullPointerException here.
    val rawValue = reader.nextString()!!
    return EmoteType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmoteType,
  ) {
    writer.value(value.rawValue)
  }
}
