/*
 * Writes the two string variables of the debug first-time-chatter query, channelName and then
 * firstTimeChatterLogin, as JSON fields.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DebugFirstTimeChatterQuery

object DebugFirstTimeChatterQuery_VariablesAdapter : Adapter<DebugFirstTimeChatterQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugFirstTimeChatterQuery {
    // Always throws, because variables only go from client to server and are never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DebugFirstTimeChatterQuery,
  ) {
    writer.name("channelName")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
    writer.name("firstTimeChatterLogin")
    // Written on every call, like channelName, since StringAdapter takes a non-null value.
    StringAdapter.toJson(writer, customScalarAdapters, value.firstTimeChatterLogin)
  }
}
