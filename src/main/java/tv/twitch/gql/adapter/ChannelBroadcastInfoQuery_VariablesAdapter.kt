/*
 * Writes ChannelBroadcastInfoQuery's variables, a channelId string and the shouldFetchFreeformTags
 * boolean, into the caller's open JSON object. fromJson always throws, since variables are only
 * written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery

object ChannelBroadcastInfoQuery_VariablesAdapter : Adapter<ChannelBroadcastInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChannelBroadcastInfoQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    // The flag is a plain Boolean, so it is written as true or false on every call and is never
    // omitted.
    writer.name("shouldFetchFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchFreeformTags)
  }
}
