/*
 * Reads a LeaderboardTimePeriodType from a JSON string with safeValueOf, and writes one back as
 * its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.LeaderboardTimePeriodType

object LeaderboardTimePeriodType_ResponseAdapter : Adapter<LeaderboardTimePeriodType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTimePeriodType {
    // A null token from the reader throws a NullPointerException at the !!, so safeValueOf never
    // sees null.
    val rawValue = reader.nextString()!!
    return LeaderboardTimePeriodType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardTimePeriodType,
  ) {
    writer.value(value.rawValue)
  }
}
