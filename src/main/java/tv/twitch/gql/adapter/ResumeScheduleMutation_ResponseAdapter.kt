/*
 * Converts the response of ResumeScheduleMutation between JSON and its Kotlin classes. Data reads
 * resumeSchedule, ResumeSchedule reads an optional error value and an optional schedule object,
 * and Schedule reads __typename before parsing the schedule's other fields through the shared
 * ScheduleFragment adapter. Schedule reads its object twice, once to find __typename and again
 * after a rewind for the fragment, which is why ResumeSchedule wraps it with obj(true). Each
 * toJson follows the same order, writing each field name and then its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ResumeScheduleMutation
import tv.twitch.gql.fragment.ScheduleFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.ResumeScheduleError
import tv.twitch.gql.type.adapter.ResumeScheduleError_ResponseAdapter

object ResumeScheduleMutation_ResponseAdapter {
  object Data : Adapter<ResumeScheduleMutation.Data> {
    private val RESPONSE_NAMES = listOf<String>("resumeSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeScheduleMutation.Data {
      var _resumeSchedule: ResumeScheduleMutation.ResumeSchedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _resumeSchedule = ResumeSchedule.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return ResumeScheduleMutation.Data(
        resumeSchedule = _resumeSchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeScheduleMutation.Data
    ) {
      writer.name("resumeSchedule")
      ResumeSchedule.obj().nullable().toJson(writer, customScalarAdapters, value.resumeSchedule)
    }
  }

  object ResumeSchedule : Adapter<ResumeScheduleMutation.ResumeSchedule> {
    private val RESPONSE_NAMES = listOf<String>("error", "schedule")

    /**
     * Both fields are optional: a key that is absent or holds JSON null leaves its value null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeScheduleMutation.ResumeSchedule {
      var _error: ResumeScheduleError? = null
      var _schedule: ResumeScheduleMutation.Schedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The error value is decoded by the ResumeScheduleError adapter, and nullable() lets
            // the key hold JSON null.
            _error = ResumeScheduleError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // obj(true) buffers the schedule object so that Schedule.fromJson can call
            // reader.rewind() on it, whereas the obj() call in Data passes no argument because
            // ResumeSchedule reads its object only once.
            _schedule = Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return ResumeScheduleMutation.ResumeSchedule(
        error = _error,
        schedule = _schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeScheduleMutation.ResumeSchedule
    ) {
      writer.name("error")
      // Both keys are always written, with JSON null for a missing error or schedule.
      ResumeScheduleError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("schedule")
      Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Schedule : Adapter<ResumeScheduleMutation.Schedule> {
    /**
     * Only __typename is listed, so the first pass picks up just that key and leaves the
     * fragment's fields for the second pass after the rewind.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeScheduleMutation.Schedule {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message if the first pass never found
      // __typename, before any fragment parsing starts.
      checkNotNull(_typename) {
        "__typename was not found"
      }
      // Read the same object again to parse the fragment fields
      reader.rewind()
      // The fragment adapter reads from the start of the same buffered object, so __typename and
      // the fragment fields come from one JSON object.
      val scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)
      return ResumeScheduleMutation.Schedule(
        __typename = _typename,
        scheduleFragment = scheduleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResumeScheduleMutation.Schedule
    ) {
      // __typename is written first, ahead of the fragment fields, which are written into the same
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened before this call, so the fragment's fields go into the object
      // opened by obj(true), next to __typename.
      ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.toJson(writer, customScalarAdapters, value.scheduleFragment)
    }
  }
}
