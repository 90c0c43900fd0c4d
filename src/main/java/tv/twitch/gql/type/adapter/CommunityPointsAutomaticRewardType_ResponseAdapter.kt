/*
 * Translates CommunityPointsAutomaticRewardType between its enum form and the JSON string used in
 * GraphQL payloads, reading via safeValueOf and writing its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CommunityPointsAutomaticRewardType

object CommunityPointsAutomaticRewardType_ResponseAdapter : Adapter<CommunityPointsAutomaticRewardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardType {
    // Reads a single string token; the !! throws NullPointerException on a JSON null.
    val rawValue = reader.nextString()!!
    return CommunityPointsAutomaticRewardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityPointsAutomaticRewardType,
  ) {
    writer.value(value.rawValue)
  }
}
