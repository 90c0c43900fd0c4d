/*
 * Converts the schedule-segment update mutation's JSON response to and from Kotlin objects. Data
 * holds updateScheduleSegment, which may carry an error and a schedule. An error has a required
 * code, optional minimum and maximum ints, and an optional conflicting segment. ConflictingSegment
 * and Schedule are read in two passes: a loop first takes __typename, then the reader is rewound
 * and a fragment adapter reads the same object again. The rewind relies on the parents wrapping
 * those two adapters with obj(true), which buffers the object. When writing, the typename and the
 * fragment's fields go into that same buffered object through separate calls.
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
import tv.twitch.gql.UpdateScheduleSegmentMutation
import tv.twitch.gql.fragment.ScheduleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ScheduleSegmentFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.UpdateScheduleSegmentErrorCode
import tv.twitch.gql.type.adapter.UpdateScheduleSegmentErrorCode_ResponseAdapter

object UpdateScheduleSegmentMutation_ResponseAdapter {
  object Data : Adapter<UpdateScheduleSegmentMutation.Data> {
    /**
     * The index that selectName returns into this list picks the branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateScheduleSegment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation.Data {
      var updateScheduleSegment: UpdateScheduleSegmentMutation.UpdateScheduleSegment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing key leaves updateScheduleSegment null.
          0 -> updateScheduleSegment = UpdateScheduleSegmentMutation_ResponseAdapter.UpdateScheduleSegment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateScheduleSegmentMutation.Data(
        updateScheduleSegment = updateScheduleSegment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateScheduleSegmentMutation.Data,
    ) {
      writer.name("updateScheduleSegment")
      UpdateScheduleSegmentMutation_ResponseAdapter.UpdateScheduleSegment.obj().nullable().toJson(writer, customScalarAdapters, value.updateScheduleSegment)
    }
  }

  object UpdateScheduleSegment : Adapter<UpdateScheduleSegmentMutation.UpdateScheduleSegment> {
    /**
     * error is at index 0 and schedule at index 1. Each one may be present, absent or null
     * independently of the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation.UpdateScheduleSegment {
      var error: UpdateScheduleSegmentMutation.Error? = null
      var schedule: UpdateScheduleSegmentMutation.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = UpdateScheduleSegmentMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole schedule object before Schedule.fromJson runs, so Schedule
          // can rewind and read it a second time for its fragment.
          1 -> schedule = UpdateScheduleSegmentMutation_ResponseAdapter.Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so an object with neither key still yields an
      // UpdateScheduleSegment with two nulls.
      return UpdateScheduleSegmentMutation.UpdateScheduleSegment(
        error = error,
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateScheduleSegmentMutation.UpdateScheduleSegment,
    ) {
      writer.name("error")
      UpdateScheduleSegmentMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("schedule")
      // Buffered writing lets Schedule.toJson emit __typename and the fragment's fields in
      // separate calls that end up in one JSON object.
      UpdateScheduleSegmentMutation_ResponseAdapter.Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Error : Adapter<UpdateScheduleSegmentMutation.Error> {
    /**
     * The positions here are 0 to 3 and must match the four branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "conflictingSegment", "maximum", "minimum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation.Error {
      var code: UpdateScheduleSegmentErrorCode? = null
      var conflictingSegment: UpdateScheduleSegmentMutation.ConflictingSegment? = null
      var maximum: Int? = null
      var minimum: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UpdateScheduleSegmentErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // This call is also buffered with obj(true), because ConflictingSegment rewinds the
          // reader to read its fragment.
          1 -> conflictingSegment = UpdateScheduleSegmentMutation_ResponseAdapter.ConflictingSegment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null. With a code present and "minimum": 1, the
          // result has minimum 1 and maximum null.
          2 -> maximum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minimum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only code is required, and !! throws NullPointerException if it never appeared. The other
      // three fields pass through as read.
      return UpdateScheduleSegmentMutation.Error(
        code = code!!,
        conflictingSegment = conflictingSegment,
        maximum = maximum,
        minimum = minimum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateScheduleSegmentMutation.Error,
    ) {
      writer.name("code")
      UpdateScheduleSegmentErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("conflictingSegment")
      // The fragment-based segment is written through the same buffered wrapper that was used for
      // reading.
      UpdateScheduleSegmentMutation_ResponseAdapter.ConflictingSegment.obj(true).nullable().toJson(writer, customScalarAdapters, value.conflictingSegment)
      writer.name("maximum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximum)
      writer.name("minimum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimum)
    }
  }

  object ConflictingSegment : Adapter<UpdateScheduleSegmentMutation.ConflictingSegment> {
    /**
     * Only __typename is listed, so selectName passes over every other key in this first pass and
     * leaves them for the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation.ConflictingSegment {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the object has no __typename.
      // After this check, the !! below cannot fail.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves the reader back to the start of this buffered object, so the fragment
      // adapter sees every key again. It relies on the buffering from obj(true) at the parent.
      reader.rewind()
      // The fragment adapter parses the whole object into scheduleSegmentFragment, and the result
      // holds both the typename and that fragment.
      val _scheduleSegmentFragment = ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.fromJson(reader, customScalarAdapters)

      return UpdateScheduleSegmentMutation.ConflictingSegment(
        __typename = __typename!!,
        scheduleSegmentFragment = _scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateScheduleSegmentMutation.ConflictingSegment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same object, which the
      // parent's obj(true) wrapper holds open.
      ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment.toJson(writer, customScalarAdapters, value.scheduleSegmentFragment)
    }
  }

  object Schedule : Adapter<UpdateScheduleSegmentMutation.Schedule> {
    /**
     * As with ConflictingSegment, only __typename is read here, and the remaining keys are left to
     * the fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleSegmentMutation.Schedule {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A schedule object without __typename fails here with IllegalStateException before any
      // fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // This reads the buffered schedule object from its first key again. The order matters
      // because the typename loop has already consumed the object.
      reader.rewind()
      val _scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)

      return UpdateScheduleSegmentMutation.Schedule(
        __typename = __typename!!,
        scheduleFragment = _scheduleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateScheduleSegmentMutation.Schedule,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the schedule fragment's fields after __typename into the same buffered object.
      ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.toJson(writer, customScalarAdapters, value.scheduleFragment)
    }
  }
}
