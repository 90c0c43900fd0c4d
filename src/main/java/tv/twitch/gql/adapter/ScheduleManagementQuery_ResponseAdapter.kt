/*
 * Parses and writes the JSON response of ScheduleManagementQuery through the chain Data, User,
 * Channel and Schedule, where each level is an optional single-field object. Schedule reads
 * __typename, checks it, rewinds and reparses the same object with the ScheduleFragment adapter.
 * This rewind depends on Channel wrapping Schedule in obj(true), which buffers the object first.
 * Each toJson emits the fields in the order fromJson reads them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ScheduleManagementQuery
import tv.twitch.gql.fragment.ScheduleFragmentImpl_ResponseAdapter

object ScheduleManagementQuery_ResponseAdapter {
  object Data : Adapter<ScheduleManagementQuery.Data> {
    /**
     * The list holds only user, so a selectName result of 0 is the only one stored.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleManagementQuery.Data {
      var user: ScheduleManagementQuery.User? = null

      // Ends when selectName no longer returns a listed index. A missing user and a null user both
      // leave user null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ScheduleManagementQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ScheduleManagementQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleManagementQuery.Data,
    ) {
      writer.name("user")
      ScheduleManagementQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Follows the same pattern as Data: channel is optional and is stored only for index 0.
   */
  object User : Adapter<ScheduleManagementQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleManagementQuery.User {
      var channel: ScheduleManagementQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = ScheduleManagementQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ScheduleManagementQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleManagementQuery.User,
    ) {
      writer.name("channel")
      ScheduleManagementQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Holds an optional schedule, which is buffered so that its fragment can be parsed after a
   * rewind.
   */
  object Channel : Adapter<ScheduleManagementQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleManagementQuery.Channel {
      var schedule: ScheduleManagementQuery.Schedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the schedule object. Schedule.fromJson needs this buffer for its
          // rewind, and nullable() still allows a JSON null.
          0 -> schedule = ScheduleManagementQuery_ResponseAdapter.Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ScheduleManagementQuery.Channel(
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleManagementQuery.Channel,
    ) {
      writer.name("schedule")
      ScheduleManagementQuery_ResponseAdapter.Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Schedule : Adapter<ScheduleManagementQuery.Schedule> {
    /**
     * Only __typename is read here; the ScheduleFragment adapter reads the rest after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleManagementQuery.Schedule {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A schedule without __typename fails with IllegalStateException before the fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered schedule object, so the fragment adapter reads it
      // from its first field.
      reader.rewind()
      val _scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)

      return ScheduleManagementQuery.Schedule(
        __typename = __typename!!,
        scheduleFragment = _scheduleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleManagementQuery.Schedule,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object after __typename, matching the flat
      // layout that fromJson expects.
      ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.toJson(writer, customScalarAdapters, value.scheduleFragment)
    }
  }
}
