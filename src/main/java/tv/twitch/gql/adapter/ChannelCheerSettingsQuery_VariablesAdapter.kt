/*
 * Writes the single channelId variable of ChannelCheerSettingsQuery. Parsing variables is rejected
 * with IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelCheerSettingsQuery

object ChannelCheerSettingsQuery_VariablesAdapter : Adapter<ChannelCheerSettingsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCheerSettingsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChannelCheerSettingsQuery,
  ) {
    // channelId is a required string and is written unconditionally into the object the caller has
    // opened.
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
  }
}
