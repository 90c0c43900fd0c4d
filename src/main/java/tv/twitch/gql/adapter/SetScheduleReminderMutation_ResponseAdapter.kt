/*
 * Converts the SetScheduleReminderMutation response between JSON and models across three nested
 * adapters. Data reads the optional setScheduleReminder object, and SetScheduleReminder reads an
 * optional error plus an optional isEnabled flag. Error reads a required code, converted by
 * SetScheduleReminderErrorCode_ResponseAdapter, and an optional message. Each fromJson collects
 * fields in a selectName loop, and each toJson writes them back in RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetScheduleReminderMutation
import tv.twitch.gql.type.SetScheduleReminderErrorCode
import tv.twitch.gql.type.adapter.SetScheduleReminderErrorCode_ResponseAdapter

object SetScheduleReminderMutation_ResponseAdapter {
  object Data : Adapter<SetScheduleReminderMutation.Data> {
    /**
     * Index 0 from selectName corresponds to setScheduleReminder, the only field this level reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("setScheduleReminder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderMutation.Data {
      var setScheduleReminder: SetScheduleReminderMutation.SetScheduleReminder? = null

      // The loop breaks when selectName stops returning a listed index, leaving
      // setScheduleReminder null if it never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setScheduleReminder = SetScheduleReminderMutation_ResponseAdapter.SetScheduleReminder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetScheduleReminderMutation.Data(
        setScheduleReminder = setScheduleReminder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetScheduleReminderMutation.Data,
    ) {
      writer.name("setScheduleReminder")
      SetScheduleReminderMutation_ResponseAdapter.SetScheduleReminder.obj().nullable().toJson(writer, customScalarAdapters, value.setScheduleReminder)
    }
  }

  object SetScheduleReminder : Adapter<SetScheduleReminderMutation.SetScheduleReminder> {
    /**
     * selectName indexes follow this order: 0 reads error and 1 reads isEnabled.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderMutation.SetScheduleReminder {
      var error: SetScheduleReminderMutation.Error? = null
      var isEnabled: Boolean? = null

      // Both fields are optional. For example, {"error": null, "isEnabled": true} gives a null
      // error and isEnabled true, and leaving out either field also gives null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error may be JSON null. When present, obj() reads its braces and the Error adapter
          // reads its contents.
          0 -> error = SetScheduleReminderMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter accepts JSON null, so isEnabled can be null even when the field
          // is present.
          1 -> isEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetScheduleReminderMutation.SetScheduleReminder(
        error = error,
        isEnabled = isEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetScheduleReminderMutation.SetScheduleReminder,
    ) {
      writer.name("error")
      // A null error is written as JSON null because the adapter is wrapped in nullable().
      SetScheduleReminderMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("isEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }

  object Error : Adapter<SetScheduleReminderMutation.Error> {
    /**
     * 0 reads code and 1 reads message, following the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderMutation.Error {
      var code: SetScheduleReminderErrorCode? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is converted through SetScheduleReminderErrorCode_ResponseAdapter into a
          // SetScheduleReminderErrorCode value.
          0 -> code = SetScheduleReminderErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required and throws at the !! when absent, while message may stay null.
      return SetScheduleReminderMutation.Error(
        code = code!!,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetScheduleReminderMutation.Error,
    ) {
      writer.name("code")
      SetScheduleReminderErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
