/*
 * Serializes AutohostSettingsMutation variables as one "input" key, whose value
 * UpdateAutohostSettingsInput_InputAdapter writes as a nested object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AutohostSettingsMutation
import tv.twitch.gql.type.adapter.UpdateAutohostSettingsInput_InputAdapter

object AutohostSettingsMutation_VariablesAdapter : Adapter<AutohostSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsMutation {
    // Any read attempt throws; this adapter only writes request variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AutohostSettingsMutation,
  ) {
    // name() is valid only inside an object, so the caller must have opened the variables object
    // first.
    writer.name("input")
    UpdateAutohostSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
