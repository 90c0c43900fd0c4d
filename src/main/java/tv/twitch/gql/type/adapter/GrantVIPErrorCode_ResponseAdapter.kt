/*
 * Converts GrantVIPErrorCode to and from a bare JSON string. fromJson resolves it with
 * safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.GrantVIPErrorCode

object GrantVIPErrorCode_ResponseAdapter : Adapter<GrantVIPErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVIPErrorCode {
    // The !! throws a NullPointerException when the reader yields null, so safeValueOf only sees
    // real text.
    val rawValue = reader.nextString()!!
    return GrantVIPErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrantVIPErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
