/*
 * Writes the IRL broadcast settings mutation's variables. toJson emits the single broadcastInput
 * variable as a JSON object through UpdateBroadcastSettingsInput_InputAdapter. fromJson always
 * throws IllegalStateException, because this adapter only writes variables and never reads them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateIrlBroadcastSettingsMutation
import tv.twitch.gql.type.adapter.UpdateBroadcastSettingsInput_InputAdapter

object UpdateIrlBroadcastSettingsMutation_VariablesAdapter : Adapter<UpdateIrlBroadcastSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIrlBroadcastSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateIrlBroadcastSettingsMutation,
  ) {
    // The variable is named broadcastInput rather than input. Only the key and its value are
    // written, so the caller must already have opened the enclosing object.
    writer.name("broadcastInput")
    UpdateBroadcastSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.broadcastInput)
  }
}
