/*
 * Serializes a VoteInPollByChoiceIndexInput as input-object fields for sending; reading it back is
 * unsupported and throws. Four fields are required and written on every call, while tokens is
 * written only when Present.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.VoteInPollByChoiceIndexInput

public object VoteInPollByChoiceIndexInput_InputAdapter : Adapter<VoteInPollByChoiceIndexInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInPollByChoiceIndexInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoteInPollByChoiceIndexInput
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)

    writer.name("choiceIndex")
    // choiceIndex goes through the non-null IntAdapter, so it is always a JSON number.
    IntAdapter.toJson(writer, customScalarAdapters, value.choiceIndex)

    if (value.tokens is Optional.Present) {
      writer.name("tokens")
      // The nested tokens input goes through PollVoteTokensInput_InputAdapter wrapped in obj(),
      // which opens and closes the nested JSON object around that adapter's fields; nullable() and
      // optional() then allow a Present null.
      PollVoteTokensInput_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.tokens)
    }

    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)

    writer.name("voteID")
    StringAdapter.toJson(writer, customScalarAdapters, value.voteID)
  }
}
