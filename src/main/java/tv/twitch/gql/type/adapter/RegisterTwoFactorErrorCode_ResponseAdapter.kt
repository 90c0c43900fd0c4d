/*
 * Reads and writes RegisterTwoFactorErrorCode as a raw JSON string, through safeValueOf in one
 * direction and rawValue in the other.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RegisterTwoFactorErrorCode

object RegisterTwoFactorErrorCode_ResponseAdapter : Adapter<RegisterTwoFactorErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterTwoFactorErrorCode {
    // The !! throws NullPointerException when the reader yields null instead of a string.
    val rawValue = reader.nextString()!!
    return RegisterTwoFactorErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterTwoFactorErrorCode,
  ) {
    // Writes the bare string value.
    writer.value(value.rawValue)
  }
}
