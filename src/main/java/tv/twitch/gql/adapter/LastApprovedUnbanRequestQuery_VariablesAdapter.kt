/*
 * Serializes the LastApprovedUnbanRequestQuery variables by writing one channel entry, as a
 * string, into an object the caller has already opened. The adapter is write-only: fromJson always
 * throws IllegalStateException, so it must not be used to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.LastApprovedUnbanRequestQuery

object LastApprovedUnbanRequestQuery_VariablesAdapter : Adapter<LastApprovedUnbanRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LastApprovedUnbanRequestQuery,
  ) {
    writer.name("channel")
    StringAdapter.toJson(writer, customScalarAdapters, value.channel)
  }
}
