/*
 * Writes the query variables channelName and includeActiveStream as name/value pairs into a JSON
 * object the caller has already opened. Variables are never read back: fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ProfileFromChannelNameQuery

object ProfileFromChannelNameQuery_VariablesAdapter : Adapter<ProfileFromChannelNameQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFromChannelNameQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileFromChannelNameQuery,
  ) {
    writer.name("channelName")
    // channelName uses the non-null StringAdapter and includeActiveStream the non-null
    // BooleanAdapter, so both keys are written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
    writer.name("includeActiveStream")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeActiveStream)
  }
}
