/*
 * Moves ClaimCommunityPointsErrorCode between enum form and the JSON string in GraphQL payloads,
 * reading through safeValueOf and writing rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClaimCommunityPointsErrorCode

object ClaimCommunityPointsErrorCode_ResponseAdapter : Adapter<ClaimCommunityPointsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsErrorCode {
    // nextString() returns a nullable String, so the !! makes a JSON null throw
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return ClaimCommunityPointsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClaimCommunityPointsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
