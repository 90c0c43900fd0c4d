/*
 * Serializes a CreateScheduleSegmentInput into request JSON, writing required fields
 * unconditionally and optional ones only when their Optional is Present. The categories list is
 * encoded by StringAdapter.list(). The start time is delegated to
 * SegmentStartTimeInput_InputAdapter through obj(), which adds the nested braces. Like the other
 * input adapters here, it holds no state and refuses to read.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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
import tv.twitch.gql.type.CreateScheduleSegmentInput
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.SegmentStartTimeInput_InputAdapter

object CreateScheduleSegmentInput_InputAdapter : Adapter<CreateScheduleSegmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs into an object the caller has already opened. None of the optional
   * fields here is nullable, so each is either omitted or written with a real value, never null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateScheduleSegmentInput
  ) {
    // categories is always written and must be a non-null list of non-null strings: listOf("a",
    // "b") becomes ["a","b"] and an empty list becomes [].
    writer.name("categories")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)
    if (value.durationMinutes is Optional.Present) {
      writer.name("durationMinutes")
      // Present(90) writes "durationMinutes": 90, while Absent leaves the key out entirely.
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMinutes)
    }
    if (value.firstOccurrenceDate is Optional.Present) {
      writer.name("firstOccurrenceDate")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.firstOccurrenceDate)
    }
    if (value.repeatEndsAfterCount is Optional.Present) {
      writer.name("repeatEndsAfterCount")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.repeatEndsAfterCount)
    }
    writer.name("scheduleID")
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleID)
    if (value.start is Optional.Present) {
      writer.name("start")
      // There is no nullable() here, so start can be omitted but not sent as null.
      SegmentStartTimeInput_InputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.start)
    }
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    if (value.title is Optional.Present) {
      writer.name("title")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
