/*
 * Writes a PollVoteTokensInput as two integer fields, bits and then channelPoints, into a JSON
 * object the caller has already opened. Reading this type from JSON is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PollVoteTokensInput

object PollVoteTokensInput_InputAdapter : Adapter<PollVoteTokensInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollVoteTokensInput {
    // Decoding is rejected outright with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PollVoteTokensInput,
  ) {
    // Both keys are always written, since neither field is wrapped in Optional.
    writer.name("bits")
    IntAdapter.toJson(writer, customScalarAdapters, value.bits)
    writer.name("channelPoints")
    IntAdapter.toJson(writer, customScalarAdapters, value.channelPoints)
  }
}
