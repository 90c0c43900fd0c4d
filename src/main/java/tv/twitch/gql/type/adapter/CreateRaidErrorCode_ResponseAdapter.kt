/*
 * Converts CreateRaidErrorCode between enum and JSON string, reading through safeValueOf and
 * writing rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CreateRaidErrorCode

object CreateRaidErrorCode_ResponseAdapter : Adapter<CreateRaidErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidErrorCode {
    // If the reader yields null, the !! raises a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return CreateRaidErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateRaidErrorCode,
  ) {
    // The written rawValue is the string fromJson would read back.
    writer.value(value.rawValue)
  }
}
