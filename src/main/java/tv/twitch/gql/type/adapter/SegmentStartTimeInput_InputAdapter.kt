/*
 * Writes a SegmentStartTimeInput as three required input fields. "day" is written as the rawValue
 * from ScheduleSegmentDay_ResponseAdapter, then "hour" and "minute" as integers. fromJson throws
 * because the type is only sent.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SegmentStartTimeInput

object SegmentStartTimeInput_InputAdapter : Adapter<SegmentStartTimeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SegmentStartTimeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SegmentStartTimeInput,
  ) {
    writer.name("day")
    ScheduleSegmentDay_ResponseAdapter.toJson(writer, customScalarAdapters, value.day)
    // hour and minute are written exactly as given, with no range check here. For hour 14 and
    // minute 30 the output is "hour": 14, "minute": 30.
    writer.name("hour")
    IntAdapter.toJson(writer, customScalarAdapters, value.hour)
    writer.name("minute")
    IntAdapter.toJson(writer, customScalarAdapters, value.minute)
  }
}
