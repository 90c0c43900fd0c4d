/*
 * Writes the two variables of the channel leaderboards query: channelId as a string and
 * fetchChannelSettings as a boolean. Both are always present, and parsing variables back from JSON
 * throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelLeaderboardsQuery

object ChannelLeaderboardsQuery_VariablesAdapter : Adapter<ChannelLeaderboardsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLeaderboardsQuery {
    // Only the writing direction is supported, and this throws IllegalStateException on every
    // call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChannelLeaderboardsQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    // This key is written unconditionally rather than behind an Optional check, so the field must
    // hold a real Boolean.
    writer.name("fetchChannelSettings")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.fetchChannelSettings)
  }
}
