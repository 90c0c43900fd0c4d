/*
 * Maps UpdatePhoneNumberConfirmationErrorCode between a JSON string and the enum, reading through
 * safeValueOf and writing rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationErrorCode

object UpdatePhoneNumberConfirmationErrorCode_ResponseAdapter : Adapter<UpdatePhoneNumberConfirmationErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationErrorCode {
    // A null string from the reader fails at !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return UpdatePhoneNumberConfirmationErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberConfirmationErrorCode,
  ) {
    // This writes a bare string, so the output is a scalar, not an object.
    writer.value(value.rawValue)
  }
}
