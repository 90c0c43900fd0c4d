/*
 * Maps LeaderboardType to and from a bare JSON string. The string is resolved with safeValueOf on
 * input, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.LeaderboardType

object LeaderboardType_ResponseAdapter : Adapter<LeaderboardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardType {
    // The !! makes a null from the reader fail with a NullPointerException.
    val rawValue = reader.nextString()!!
    return LeaderboardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardType,
  ) {
    writer.value(value.rawValue)
  }
}
