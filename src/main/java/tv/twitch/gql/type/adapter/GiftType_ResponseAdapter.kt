/*
 * Maps GiftType to and from one JSON string. The string is resolved with safeValueOf on input, and
 * rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.GiftType

object GiftType_ResponseAdapter : Adapter<GiftType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftType {
    // A null string from the reader fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return GiftType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftType,
  ) {
    writer.value(value.rawValue)
  }
}
