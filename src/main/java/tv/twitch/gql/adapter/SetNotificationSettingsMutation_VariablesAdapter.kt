/*
 * Serializes the SetNotificationSettingsMutation variables into a single "input" field, using
 * SetNotificationSettingInput_InputAdapter for its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetNotificationSettingsMutation
import tv.twitch.gql.type.adapter.SetNotificationSettingInput_InputAdapter

object SetNotificationSettingsMutation_VariablesAdapter : Adapter<SetNotificationSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNotificationSettingsMutation {
    // Variables only travel outward in a request, so fromJson always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetNotificationSettingsMutation,
  ) {
    // Writes only a name and value, so the writer must already be inside an open object.
    writer.name("input")
    SetNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
