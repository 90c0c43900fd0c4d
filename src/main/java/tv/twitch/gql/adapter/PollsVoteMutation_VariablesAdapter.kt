/*
 * Serializes the variables of PollsVoteMutation: toJson writes a single "input" field through the
 * vote input adapter, and fromJson always throws, so this adapter only works in the write
 * direction.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PollsVoteMutation
import tv.twitch.gql.type.adapter.VoteInPollInput_InputAdapter

object PollsVoteMutation_VariablesAdapter : Adapter<PollsVoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsVoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PollsVoteMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the fields of value.input are written inside their own
    // nested JSON object under "input".
    VoteInPollInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
