/*
 * Writes ContributeCommunityPointsCommunityGoalInput as four GraphQL variable fields in a fixed
 * order. Reading is rejected because input types are only sent.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalInput

object ContributeCommunityPointsCommunityGoalInput_InputAdapter : Adapter<ContributeCommunityPointsCommunityGoalInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContributeCommunityPointsCommunityGoalInput {
    // Throws on every call, since this adapter only handles outgoing variables.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits names and values without opening an object, so the caller must already have begun the
   * enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContributeCommunityPointsCommunityGoalInput,
  ) {
    // Each name call must come directly before its value, or the writer is left with a key that
    // has no value.
    writer.name("amount")
    // amount goes out as a JSON number through IntAdapter; for amount 50 and channelID "c" the
    // output begins "amount":50,"channelID":"c".
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("goalID")
    StringAdapter.toJson(writer, customScalarAdapters, value.goalID)
    writer.name("transactionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionID)
  }
}
