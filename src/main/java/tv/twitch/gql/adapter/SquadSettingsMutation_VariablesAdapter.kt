/*
 * Encodes the single input variable of SquadSettingsMutation as a nested JSON object produced by
 * UpdateSquadInvitePolicyInput_InputAdapter, and refuses to decode variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SquadSettingsMutation
import tv.twitch.gql.type.adapter.UpdateSquadInvitePolicyInput_InputAdapter

object SquadSettingsMutation_VariablesAdapter : Adapter<SquadSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadSettingsMutation {
    // Throws whenever called, because variables are only serialized into the request and never
    // read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadSettingsMutation,
  ) {
    writer.name("input")
    UpdateSquadInvitePolicyInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
