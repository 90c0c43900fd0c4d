/*
 * Writes the input variable of UnhostChannelMutation by delegating to UnhostInput_InputAdapter,
 * and refuses to parse variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnhostChannelMutation
import tv.twitch.gql.type.adapter.UnhostInput_InputAdapter

object UnhostChannelMutation_VariablesAdapter : Adapter<UnhostChannelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnhostChannelMutation {
    // Variables are write-only here, so reading them throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnhostChannelMutation,
  ) {
    writer.name("input")
    // obj() wraps the input in its own JSON object under the "input" key, and the input adapter
    // fills in its fields.
    UnhostInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
