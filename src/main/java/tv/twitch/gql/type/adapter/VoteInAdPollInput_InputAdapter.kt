/*
 * Writes VoteInAdPollInput as four required string members, choiceID, pollID, userID and voteID,
 * into an object opened by the caller. Reading it throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VoteInAdPollInput

object VoteInAdPollInput_InputAdapter : Adapter<VoteInAdPollInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollInput {
    // This always throws, so the adapter can only write.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoteInAdPollInput,
  ) {
    // There are no optional fields, so every call writes all four keys in this fixed order.
    writer.name("choiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.choiceID)
    writer.name("pollID")
    StringAdapter.toJson(writer, customScalarAdapters, value.pollID)
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("voteID")
    StringAdapter.toJson(writer, customScalarAdapters, value.voteID)
  }
}
