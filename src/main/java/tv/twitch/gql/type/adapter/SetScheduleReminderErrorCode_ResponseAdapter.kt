/*
 * Maps SetScheduleReminderErrorCode to and from its JSON string. fromJson resolves one string
 * token through safeValueOf. toJson writes the enum's rawValue, so a value read and then written
 * keeps its text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetScheduleReminderErrorCode

object SetScheduleReminderErrorCode_ResponseAdapter : Adapter<SetScheduleReminderErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderErrorCode {
    // The !! turns a null token into a NullPointerException here.
    val rawValue = reader.nextString()!!
    return SetScheduleReminderErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetScheduleReminderErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
