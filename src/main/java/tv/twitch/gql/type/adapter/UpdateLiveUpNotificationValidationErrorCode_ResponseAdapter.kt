/*
 * Converts UpdateLiveUpNotificationValidationErrorCode to and from its JSON string. fromJson reads
 * a string and hands it to safeValueOf, and toJson writes the enum's rawValue back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationErrorCode

object UpdateLiveUpNotificationValidationErrorCode_ResponseAdapter : Adapter<UpdateLiveUpNotificationValidationErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLiveUpNotificationValidationErrorCode {
    // The !! turns a JSON null into a NullPointerException instead of passing null on to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return UpdateLiveUpNotificationValidationErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateLiveUpNotificationValidationErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
