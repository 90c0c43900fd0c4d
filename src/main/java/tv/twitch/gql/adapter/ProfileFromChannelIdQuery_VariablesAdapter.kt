/*
 * Writes the two variables of ProfileFromChannelIdQuery, channelId as a string and
 * includeActiveStream as a boolean; fromJson always throws, so only the write direction works.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ProfileFromChannelIdQuery

object ProfileFromChannelIdQuery_VariablesAdapter : Adapter<ProfileFromChannelIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileFromChannelIdQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    // Neither variable is Optional, so both names are written on every call; for example channelId
    // "123" with includeActiveStream false yields "channelId": "123" and "includeActiveStream":
    // false.
    writer.name("includeActiveStream")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeActiveStream)
  }
}
