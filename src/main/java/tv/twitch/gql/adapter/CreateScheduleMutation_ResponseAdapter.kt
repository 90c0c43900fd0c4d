/*
 * Reads and writes the schedule-creation mutation's response. Parsing goes Data, then
 * CreateSchedule, which holds an optional Channel and an optional error value; Channel in turn
 * holds an optional Schedule. Every object level uses obj() for braces and nullable() for JSON
 * null, while the error is taken as a single value through its own adapter. IDs are the required
 * fields, and a missing one throws at the !! once its object has been read. toJson writes the same
 * keys in the same nesting.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateScheduleMutation
import tv.twitch.gql.type.CreateScheduleError
import tv.twitch.gql.type.adapter.CreateScheduleError_ResponseAdapter

object CreateScheduleMutation_ResponseAdapter {
  object Data : Adapter<CreateScheduleMutation.Data> {
    /**
     * The one top-level key, at index 0 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("createSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleMutation.Data {
      var createSchedule: CreateScheduleMutation.CreateSchedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing createSchedule leaves the Data with a null payload.
          0 -> createSchedule = CreateScheduleMutation_ResponseAdapter.CreateSchedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateScheduleMutation.Data(
        createSchedule = createSchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleMutation.Data,
    ) {
      writer.name("createSchedule")
      CreateScheduleMutation_ResponseAdapter.CreateSchedule.obj().nullable().toJson(writer, customScalarAdapters, value.createSchedule)
    }
  }

  object CreateSchedule : Adapter<CreateScheduleMutation.CreateSchedule> {
    /**
     * Index 0 is channel and index 1 is error, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleMutation.CreateSchedule {
      var channel: CreateScheduleMutation.Channel? = null
      var error: CreateScheduleError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = CreateScheduleMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike channel, error is read without obj(), so its adapter consumes a single value,
          // not an object with keys of its own.
          1 -> error = CreateScheduleError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so a payload may carry a channel, an error, both or neither.
      return CreateScheduleMutation.CreateSchedule(
        channel = channel,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleMutation.CreateSchedule,
    ) {
      writer.name("channel")
      CreateScheduleMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("error")
      // nullable() writes JSON null when no error was set.
      CreateScheduleError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Channel : Adapter<CreateScheduleMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleMutation.Channel {
      // id is required and schedule is optional; the !! below enforces only id.
      var id: String? = null
      var schedule: CreateScheduleMutation.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a JSON null for "id" fails at this read rather than
          // at the !!.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> schedule = CreateScheduleMutation_ResponseAdapter.Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A channel object without "id" makes this !! throw a NullPointerException.
      return CreateScheduleMutation.Channel(
        id = id!!,
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleMutation.Channel,
    ) {
      // The id is always written, since the model field cannot be null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("schedule")
      CreateScheduleMutation_ResponseAdapter.Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Schedule : Adapter<CreateScheduleMutation.Schedule> {
    /**
     * The schedule is parsed for its id alone; any other key in the object is skipped by
     * selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateScheduleMutation.Schedule {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A schedule object without "id", for example {}, throws here.
      return CreateScheduleMutation.Schedule(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateScheduleMutation.Schedule,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
