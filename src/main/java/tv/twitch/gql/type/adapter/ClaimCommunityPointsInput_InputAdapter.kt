/*
 * Writes a ClaimCommunityPointsInput as request JSON containing two required strings, channelID
 * then claimID; decoding one from a response throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClaimCommunityPointsInput

object ClaimCommunityPointsInput_InputAdapter : Adapter<ClaimCommunityPointsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimCommunityPointsInput,
  ) {
    // Both fields are written unconditionally, so the input always contributes exactly two
    // name/value pairs to the caller's open JSON object.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("claimID")
    StringAdapter.toJson(writer, customScalarAdapters, value.claimID)
  }
}
