/*
 * Serializes and parses StartAdErrorCode as a JSON string. fromJson consumes the next string token
 * and hands it to safeValueOf, and toJson writes the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.StartAdErrorCode

object StartAdErrorCode_ResponseAdapter : Adapter<StartAdErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartAdErrorCode {
    // If nextString yields null, !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return StartAdErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartAdErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
