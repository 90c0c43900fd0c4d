/*
 * Converts the CommunityPointsMultiplierReason enum to and from its JSON string form. fromJson
 * reads one string token and toJson writes the enum's rawValue back, so the two directions use the
 * same text.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.CommunityPointsMultiplierReason

object CommunityPointsMultiplierReason_ResponseAdapter : Adapter<CommunityPointsMultiplierReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsMultiplierReason {
    // The !! turns a null string from the reader into a NullPointerException instead of passing
    // null on.
    val rawValue = reader.nextString()!!
    return CommunityPointsMultiplierReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityPointsMultiplierReason,
  ) {
    writer.value(value.rawValue)
  }
}
