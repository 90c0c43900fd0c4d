/*
 * Maps the DisableTwoFactorErrorCode enum to and from one JSON string. Reading looks the string up
 * through safeValueOf, and writing emits the enum's rawValue, so both directions use the same raw
 * text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.DisableTwoFactorErrorCode

object DisableTwoFactorErrorCode_ResponseAdapter : Adapter<DisableTwoFactorErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisableTwoFactorErrorCode {
    // If the reader yields null, the !! throws a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return DisableTwoFactorErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisableTwoFactorErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
