/*
 * Serializes UserModChatLogsQuery variables, writing channelID as a string and count as an
 * integer. Both are always written, and deserializing them throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UserModChatLogsQuery

object UserModChatLogsQuery_VariablesAdapter : Adapter<UserModChatLogsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserModChatLogsQuery,
  ) {
    // Neither variable is Optional, so both keys are always present, in this order, with no
    // presence check.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
