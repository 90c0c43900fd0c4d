/*
 * Converts the schedule-segment creation mutation's response between JSON and models, including
 * two places where a fragment's fields share an object with __typename. Data leads to
 * CreateScheduleSegment, which holds an optional Error and an optional Schedule; Error can in turn
 * hold a ConflictingSegment. Schedule and ConflictingSegment are reached through obj(true), which
 * buffers the object, and this lets their fromJson read __typename, rewind to the start of the
 * same object, and pass it again to a fragment adapter. In toJson, the fragment adapter writes its
 * fields straight after __typename, inside the braces that obj(true) supplies. Required values are
 * checked with !! or check() after each read loop.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateScheduleSegmentMutation
import tv.twitch.gql.fragment.ScheduleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ScheduleSegmentFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CreateScheduleSegmentErrorCode
import tv.twitch.gql.type.adapter.CreateScheduleSegmentErrorCode_ResponseAdapter

object CreateScheduleSegmentMutation_ResponseAdapter {
  object Data : Adapter<CreateScheduleSegmentMutation.Data> {
    /**
     * Index 0 is the only branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("createScheduleSegment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation.Data {
      var createScheduleSegment: CreateScheduleSegmentMutation.CreateScheduleSegment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the payload itself be null, while obj() opens and closes its braces
          // around CreateScheduleSegment's read.
          0 -> createScheduleSegment = CreateScheduleSegmentMutation_ResponseAdapter.CreateScheduleSegment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateScheduleSegmentMutation.Data(
        createScheduleSegment = createScheduleSegment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleSegmentMutation.Data,
    ) {
      writer.name("createScheduleSegment")
      CreateScheduleSegmentMutation_ResponseAdapter.CreateScheduleSegment.obj().nullable().toJson(writer, customScalarAdapters, value.createScheduleSegment)
    }
  }

  object CreateScheduleSegment : Adapter<CreateScheduleSegmentMutation.CreateScheduleSegment> {
    /**
     * The error and the schedule are independent optional results, and either may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation.CreateScheduleSegment {
      var error: CreateScheduleSegmentMutation.Error? = null
      var schedule: CreateScheduleSegmentMutation.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = CreateScheduleSegmentMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) must stay buffered here: Schedule.fromJson calls reader.rewind(), which
          // needs the whole object held so it can be read a second time.
          1 -> schedule = CreateScheduleSegmentMutation_ResponseAdapter.Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateScheduleSegmentMutation.CreateScheduleSegment(
        error = error,
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleSegmentMutation.CreateScheduleSegment,
    ) {
      writer.name("error")
      CreateScheduleSegmentMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("schedule")
      // The same buffered wrapper is used on write, so the read and write paths stay symmetric.
      CreateScheduleSegmentMutation_ResponseAdapter.Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Error : Adapter<CreateScheduleSegmentMutation.Error> {
    /**
     * Four keys, of which only "code" is required; maximum and minimum are nullable integers.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "conflictingSegment", "maximum", "minimum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation.Error {
      var code: CreateScheduleSegmentErrorCode? = null
      // conflictingSegment, maximum and minimum stay null when their keys are absent or hold JSON
      // null.
      var conflictingSegment: CreateScheduleSegmentMutation.ConflictingSegment? = null
      var maximum: Int? = null
      var minimum: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = CreateScheduleSegmentErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // This is buffered for the same reason as the schedule: ConflictingSegment rewinds the
          // reader and reads the object again for its fragment.
          1 -> conflictingSegment = CreateScheduleSegmentMutation_ResponseAdapter.ConflictingSegment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> maximum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minimum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only code is forced with !!, so an error object such as {"maximum": 5} with no code throws
      // a NullPointerException.
      return CreateScheduleSegmentMutation.Error(
        code = code!!,
        conflictingSegment = conflictingSegment,
        maximum = maximum,
        minimum = minimum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleSegmentMutation.Error,
    ) {
      // All four keys are written every time, with null where a value is unset.
      writer.name("code")
      CreateScheduleSegmentErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("conflictingSegment")
      CreateScheduleSegmentMutation_ResponseAdapter.ConflictingSegment.obj(true).nullable().toJson(writer, customScalarAdapters, value.conflictingSegment)
      writer.name("maximum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximum)
      writer.name("minimum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimum)
    }
  }

  /**
   * Only __typename is listed, so the first pass over the object keeps that key and skips every
   * other one.
   */
  object ConflictingSegment : Adapter<CreateScheduleSegmentMutation.ConflictingSegment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation.ConflictingSegment {
      // The key-matching loop reads the object once, through to its end, just to pick up
      // __typename.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException "__typename was not found" when the object has no such
      // key, before any fragment parsing happens.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the first key of this object so that the fragment adapter can
      // match its own fields from the start. Without this, the fragment would begin at the end of
      // the object and find nothing.
      reader.rewind()
      // The fragment adapter reads the same object a second time and produces the fragment model
      // stored beside __typename.
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return CreateScheduleSegmentMutation.ConflictingSegment(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleSegmentMutation.ConflictingSegment,
    ) {
      // __typename is written first, and the fragment then adds its fields to the same open
      // object, so the JSON has no nested fragment object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No beginObject or endObject call appears here; the braces come from the obj(true) wrapper
      // used by the calling adapter.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }

  object Schedule : Adapter<CreateScheduleSegmentMutation.Schedule> {
    /**
     * As in ConflictingSegment, the first pass looks for __typename alone.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleSegmentMutation.Schedule {
      var __typename: String? = null

      // This loop consumes the whole object, which is why the rewind below is needed before the
      // fragment can read it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A schedule object without __typename throws IllegalStateException here.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered object. This only works because CreateScheduleSegment
      // wraps this adapter with obj(true).
      reader.rewind()
      // ScheduleFragment reads its fields from the same object that was just scanned for
      // __typename.
      val _scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)

      return CreateScheduleSegmentMutation.Schedule(
        __typename = __typename!!,
        scheduleFragment = _scheduleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleSegmentMutation.Schedule,
    ) {
      // The fragment fields that follow are written flat into this object, after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.toJson(writer, customScalarAdapters, value.scheduleFragment)
    }
  }
}
