/*
 * Maps SendCopoMessageErrorCode to and from a JSON string. Reading resolves one string token
 * through safeValueOf. Writing emits rawValue, so the same raw text is used both ways.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SendCopoMessageErrorCode

object SendCopoMessageErrorCode_ResponseAdapter : Adapter<SendCopoMessageErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCopoMessageErrorCode {
    // A null token fails at the !! instead of being passed to safeValueOf.
    val rawValue = reader.nextString()!!
    return SendCopoMessageErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendCopoMessageErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
