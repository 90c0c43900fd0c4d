/*
 * Converts UnmodUserErrorCode between the enum and a JSON string. fromJson consumes one string
 * token and maps it through safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UnmodUserErrorCode

object UnmodUserErrorCode_ResponseAdapter : Adapter<UnmodUserErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnmodUserErrorCode {
    // If the reader returns null, !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return UnmodUserErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnmodUserErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
