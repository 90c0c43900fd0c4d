/*
 * Reads UpdatePhoneNumberErrorCode from a JSON string through safeValueOf and writes it back as
 * its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdatePhoneNumberErrorCode

object UpdatePhoneNumberErrorCode_ResponseAdapter : Adapter<UpdatePhoneNumberErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberErrorCode {
    // The !! means a JSON null here throws NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return UpdatePhoneNumberErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
