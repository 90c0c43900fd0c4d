/*
 * Builds the request variables for ChatModerationSettingsQuery by writing its single channelId
 * value as a JSON field, and never reads them back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChatModerationSettingsQuery

object ChatModerationSettingsQuery_VariablesAdapter : Adapter<ChatModerationSettingsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatModerationSettingsQuery {
    // Variables only flow from client to server, so decoding them is refused with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatModerationSettingsQuery,
  ) {
    // channelId is written on every call as a non-null string, inside an object the caller has
    // already opened.
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
  }
}
