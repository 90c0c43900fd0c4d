/*
 * Writes BlockUserMutation's single variable under the key "input" as a JSON object built by
 * BlockUserInput_InputAdapter inside obj(). It writes into an object the caller has already
 * opened. Any attempt to read variables fails with IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BlockUserMutation
import tv.twitch.gql.type.adapter.BlockUserInput_InputAdapter

object BlockUserMutation_VariablesAdapter : Adapter<BlockUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockUserMutation,
  ) {
    writer.name("input")
    BlockUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
