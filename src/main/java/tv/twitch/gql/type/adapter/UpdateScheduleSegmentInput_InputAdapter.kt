/*
 * Serializes an UpdateScheduleSegmentInput into the fields of a JSON object for a GraphQL request,
 * and reading it back throws. toJson writes each Optional field only when it is Present and always
 * writes scheduleID and segmentID, handing each value to an Apollo scalar, list or nested object
 * adapter. The writer must already be inside an open JSON object, because no braces are written
 * here.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UpdateScheduleSegmentInput
import tv.twitch.gql.type.adapter.SegmentStartTimeInput_InputAdapter

object UpdateScheduleSegmentInput_InputAdapter : Adapter<UpdateScheduleSegmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentInput {
    // Input types only go from client to server, so any attempt to parse one from a response fails
    // here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateScheduleSegmentInput,
  ) {
    // An Absent field is skipped, so its key never appears; setting only title yields just
    // scheduleID, segmentID and title.
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // list() writes categories as a JSON array, with each element written through StringAdapter.
      StringAdapter.list().optional().toJson(writer, customScalarAdapters, value.categories)
    }
    if (value.durationMinutes is Optional.Present) {
      writer.name("durationMinutes")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMinutes)
    }
    if (value.firstOccurrenceDate is Optional.Present) {
      writer.name("firstOccurrenceDate")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.firstOccurrenceDate)
    }
    if (value.isCancelled is Optional.Present) {
      writer.name("isCancelled")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isCancelled)
    }
    // scheduleID and segmentID are required, so they are written with no presence check and appear
    // in every payload.
    writer.name("scheduleID")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleID)
    writer.name("segmentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.segmentID)
    if (value.start is Optional.Present) {
      writer.name("start")
      // obj() writes the start fields inside their own nested JSON object under the "start" key.
      SegmentStartTimeInput_InputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.start)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.timezone)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
