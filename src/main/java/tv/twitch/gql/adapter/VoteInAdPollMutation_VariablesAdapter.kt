/*
 * Serializes the mutation's single input variable by delegating to the VoteInAdPollInput input
 * adapter, and rejects any attempt to read variables back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VoteInAdPollMutation
import tv.twitch.gql.type.adapter.VoteInAdPollInput_InputAdapter

object VoteInAdPollMutation_VariablesAdapter : Adapter<VoteInAdPollMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoteInAdPollMutation,
  ) {
    writer.name("input")
    // obj() makes the input adapter write its fields inside their own nested JSON object under the
    // input key.
    VoteInAdPollInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
