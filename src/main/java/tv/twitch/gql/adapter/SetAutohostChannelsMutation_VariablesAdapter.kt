/*
 * Serializes the variables of SetAutohostChannelsMutation into request JSON. It writes one "input"
 * field, and SetAutohostChannelsInput_InputAdapter produces that field's value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetAutohostChannelsMutation
import tv.twitch.gql.type.adapter.SetAutohostChannelsInput_InputAdapter

object SetAutohostChannelsMutation_VariablesAdapter : Adapter<SetAutohostChannelsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetAutohostChannelsMutation {
    // Variables are only ever written, so reading them back is rejected with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetAutohostChannelsMutation,
  ) {
    // Only a name/value pair is written here, so the caller must already have an object open on
    // the writer.
    writer.name("input")
    SetAutohostChannelsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
