/*
 * Serializes the SetScheduleReminderMutation variables as one "input" field, with
 * SetScheduleReminderInput_InputAdapter writing the field's value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetScheduleReminderMutation
import tv.twitch.gql.type.adapter.SetScheduleReminderInput_InputAdapter

object SetScheduleReminderMutation_VariablesAdapter : Adapter<SetScheduleReminderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetScheduleReminderMutation {
    // This adapter never parses variables, and fromJson only throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetScheduleReminderMutation,
  ) {
    // Writes a name/value pair with no braces, so the writer must already be inside an open
    // object.
    writer.name("input")
    SetScheduleReminderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
