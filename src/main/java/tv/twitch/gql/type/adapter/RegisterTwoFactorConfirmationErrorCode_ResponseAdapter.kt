/*
 * Converts RegisterTwoFactorConfirmationErrorCode between its enum value and its JSON string,
 * using safeValueOf when reading and rawValue when writing.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RegisterTwoFactorConfirmationErrorCode

object RegisterTwoFactorConfirmationErrorCode_ResponseAdapter : Adapter<RegisterTwoFactorConfirmationErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterTwoFactorConfirmationErrorCode {
    // A null token fails with NullPointerException at !!, so this adapter handles only non-null
    // positions.
    val rawValue = reader.nextString()!!
    return RegisterTwoFactorConfirmationErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterTwoFactorConfirmationErrorCode,
  ) {
    // Only the value is emitted, and field names belong to the caller.
    writer.value(value.rawValue)
  }
}
