/*
 * Writes the channelName and senderUserLogin variables of the debug sub-notice query as JSON
 * string fields, in that order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DebugSubNoticeQuery

object DebugSubNoticeQuery_VariablesAdapter : Adapter<DebugSubNoticeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugSubNoticeQuery {
    // Always throws, because these variables are only written for a request and never read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DebugSubNoticeQuery,
  ) {
    writer.name("channelName")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
    writer.name("senderUserLogin")
    // Both values are always written, since StringAdapter takes non-null strings.
    StringAdapter.toJson(writer, customScalarAdapters, value.senderUserLogin)
  }
}
