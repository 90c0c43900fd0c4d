/*
 * Converts CommunityPointsCommunityGoalStatus to and from a JSON string, decoding through
 * safeValueOf and encoding with rawValue; the object keeps no state between calls.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CommunityPointsCommunityGoalStatus

object CommunityPointsCommunityGoalStatus_ResponseAdapter : Adapter<CommunityPointsCommunityGoalStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCommunityGoalStatus {
    val rawValue = reader.nextString()!!
    return CommunityPointsCommunityGoalStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityPointsCommunityGoalStatus,
  ) {
    // Emits one scalar string; writing the field name before it is left to the caller.
    writer.value(value.rawValue)
  }
}
