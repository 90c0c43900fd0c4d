/*
 * Writes a VoteInPollInput as the fields of a GraphQL input object for sending, throwing on any
 * attempt to read one. choiceID, pollID, userID and voteID are required and always written, and
 * tokens is the only optional field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.VoteInPollInput

public object VoteInPollInput_InputAdapter : Adapter<VoteInPollInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInPollInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoteInPollInput
  ) {
    writer.name("choiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.choiceID)

    writer.name("pollID")
    StringAdapter.toJson(writer, customScalarAdapters, value.pollID)

    // tokens reuses the same nested-object adapter as the choice-index vote input, so both send
    // poll vote tokens in one shape, and an Absent value leaves the key out.
    if (value.tokens is Optional.Present) {
      writer.name("tokens")
      PollVoteTokensInput_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.tokens)
    }

    // Keys come out in the order of these statements, so tokens, when present, sits between pollID
    // and userID.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)

    writer.name("voteID")
    StringAdapter.toJson(writer, customScalarAdapters, value.voteID)
  }
}
