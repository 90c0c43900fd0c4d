/*
 * Writes the SetSquadPrimaryMutation variables as a single "input" field, with
 * SetSquadStreamPrimaryPlayerInput_InputAdapter serializing its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetSquadPrimaryMutation
import tv.twitch.gql.type.adapter.SetSquadStreamPrimaryPlayerInput_InputAdapter

object SetSquadPrimaryMutation_VariablesAdapter : Adapter<SetSquadPrimaryMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSquadPrimaryMutation {
    // Variables are output-only, so this parse path always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetSquadPrimaryMutation,
  ) {
    // Writes only the "input" pair, so an object must already be open on the writer.
    writer.name("input")
    SetSquadStreamPrimaryPlayerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
