/*
 * Maps ModUserErrorCode to and from one JSON string. The incoming text is resolved with
 * safeValueOf, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ModUserErrorCode

object ModUserErrorCode_ResponseAdapter : Adapter<ModUserErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModUserErrorCode {
    // A null from the reader makes the !! throw a NullPointerException before the lookup runs.
    val rawValue = reader.nextString()!!
    return ModUserErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModUserErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
