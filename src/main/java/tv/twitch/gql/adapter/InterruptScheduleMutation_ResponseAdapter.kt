/*
 * Turns the response of a schedule interruption mutation into value objects and back. Data reads
 * an optional interruptSchedule, which holds an optional error and an optional schedule. Error
 * reads a required code and optional minimum and maximum numbers. Schedule reads __typename and
 * then rewinds to give the same object to the ScheduleFragment adapter, which is why schedule is
 * opened with obj(true). The error code is converted inline from its raw string with safeValueOf
 * and written back as rawValue.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.InterruptScheduleMutation
import tv.twitch.gql.fragment.ScheduleFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.InterruptScheduleErrorCode

object InterruptScheduleMutation_ResponseAdapter {
  object Data : Adapter<InterruptScheduleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("interruptSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterruptScheduleMutation.Data {
      var interruptSchedule: InterruptScheduleMutation.InterruptSchedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> interruptSchedule = InterruptSchedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InterruptScheduleMutation.Data(interruptSchedule = interruptSchedule)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterruptScheduleMutation.Data) {
      writer.name("interruptSchedule")
      InterruptSchedule.obj().nullable().toJson(writer, customScalarAdapters, value.interruptSchedule)
    }
  }

  object InterruptSchedule : Adapter<InterruptScheduleMutation.InterruptSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("error", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterruptScheduleMutation.InterruptSchedule {
      var error: InterruptScheduleMutation.Error? = null
      var schedule: InterruptScheduleMutation.Schedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Error here means this file's nested adapter, which shadows Kotlin's built-in Error
          // type inside this object; the same line placed outside the object would refer to a
          // different type.
          0 -> error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // schedule uses obj(true) because Schedule.fromJson rewinds; error needs no second pass,
          // so it uses plain obj().
          1 -> schedule = Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InterruptScheduleMutation.InterruptSchedule(error = error, schedule = schedule)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterruptScheduleMutation.InterruptSchedule) {
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("schedule")
      Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Error : Adapter<InterruptScheduleMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "minimum", "maximum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterruptScheduleMutation.Error {
      var code: InterruptScheduleErrorCode? = null
      var minimum: Int? = null
      var maximum: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // !! throws if nextString returns null, so the code must be present as a string;
          // safeValueOf then turns that raw string into the enum.
          0 -> code = InterruptScheduleErrorCode.safeValueOf(reader.nextString()!!)
          // NullableIntAdapter keeps a JSON null as null, so minimum and maximum may be null even
          // when their keys are present.
          1 -> minimum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> maximum = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only code is forced non-null: a response without a code key throws a NullPointerException
      // here, while an absent minimum or maximum stays null.
      return InterruptScheduleMutation.Error(code = code!!, minimum = minimum, maximum = maximum)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterruptScheduleMutation.Error) {
      writer.name("code")
      // The enum's rawValue is written as a plain string, matching the string that fromJson reads
      // for the code.
      writer.value(value.code.rawValue)
      writer.name("minimum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimum)
      writer.name("maximum")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximum)
    }
  }

  object Schedule : Adapter<InterruptScheduleMutation.Schedule> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterruptScheduleMutation.Schedule {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException when __typename is absent, and it smart-casts
      // __typename to String, so the constructor below needs no !!.
      checkNotNull(__typename) { "__typename was not found" }
      // The fragment's fields sit in the same object: read it again for them.
      reader.rewind()
      val scheduleFragment = ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.fromJson(reader, customScalarAdapters)
      return InterruptScheduleMutation.Schedule(__typename = __typename, scheduleFragment = scheduleFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterruptScheduleMutation.Schedule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same schedule object, directly after
      // __typename.
      ScheduleFragmentImpl_ResponseAdapter.ScheduleFragment.toJson(writer, customScalarAdapters, value.scheduleFragment)
    }
  }
}
