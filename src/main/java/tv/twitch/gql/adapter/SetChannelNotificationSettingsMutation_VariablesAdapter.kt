/*
 * Writes the variables of SetChannelNotificationSettingsMutation as one "input" field.
 * SetChannelNotificationSettingInput_InputAdapter serializes the field's value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetChannelNotificationSettingsMutation
import tv.twitch.gql.type.adapter.SetChannelNotificationSettingInput_InputAdapter

object SetChannelNotificationSettingsMutation_VariablesAdapter : Adapter<SetChannelNotificationSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChannelNotificationSettingsMutation {
    // This adapter only serializes outgoing variables, and any attempt to parse them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetChannelNotificationSettingsMutation,
  ) {
    // Emits just the "input" name and value, so it relies on an object already being open on the
    // writer.
    writer.name("input")
    SetChannelNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
