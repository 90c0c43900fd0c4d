/*
 * Maps ScheduleSegmentDay to and from its JSON string. fromJson resolves one string token through
 * safeValueOf, and toJson writes rawValue. SegmentStartTimeInput_InputAdapter also calls toJson to
 * write its "day" field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ScheduleSegmentDay

object ScheduleSegmentDay_ResponseAdapter : Adapter<ScheduleSegmentDay> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleSegmentDay {
    // The !! makes a null token fail here rather than reach safeValueOf.
    val rawValue = reader.nextString()!!
    return ScheduleSegmentDay.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleSegmentDay,
  ) {
    writer.value(value.rawValue)
  }
}
