/*
 * Writes the variables of RaidSettingsMutation as a single input field holding the
 * UpdateRaidSettingsInput object; reading variables back is not supported, so fromJson always
 * throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RaidSettingsMutation
import tv.twitch.gql.type.adapter.UpdateRaidSettingsInput_InputAdapter

object RaidSettingsMutation_VariablesAdapter : Adapter<RaidSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RaidSettingsMutation,
  ) {
    writer.name("input")
    // obj() writes the braces around the input object, so the input adapter writes only its
    // fields.
    UpdateRaidSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
