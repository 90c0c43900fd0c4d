/*
 * Maps SendCheerValidationErrorCode to and from its JSON string. fromJson reads one string token
 * and resolves it with safeValueOf. toJson writes the enum's rawValue, so both directions use
 * identical text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SendCheerValidationErrorCode

object SendCheerValidationErrorCode_ResponseAdapter : Adapter<SendCheerValidationErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerValidationErrorCode {
    // The !! throws a NullPointerException if the reader yields null.
    val rawValue = reader.nextString()!!
    return SendCheerValidationErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendCheerValidationErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
