/*
 * Maps ScheduleInterruptionReason to and from its JSON string. fromJson reads one string token and
 * resolves it with safeValueOf. toJson writes the enum's rawValue, so a value that is read and
 * then written keeps its raw text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ScheduleInterruptionReason

object ScheduleInterruptionReason_ResponseAdapter : Adapter<ScheduleInterruptionReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleInterruptionReason {
    // If the reader returns null, the !! throws a NullPointerException here.
    val rawValue = reader.nextString()!!
    return ScheduleInterruptionReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleInterruptionReason,
  ) {
    writer.value(value.rawValue)
  }
}
