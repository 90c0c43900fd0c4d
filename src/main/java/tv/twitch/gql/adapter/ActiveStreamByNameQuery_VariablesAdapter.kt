/*
 * Serializes the variables of ActiveStreamByNameQuery as JSON; only the toJson direction can be
 * used.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ActiveStreamByNameQuery

object ActiveStreamByNameQuery_VariablesAdapter : Adapter<ActiveStreamByNameQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveStreamByNameQuery {
    // Variables are only ever written out, so reading them back always fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActiveStreamByNameQuery,
  ) {
    // No beginObject or endObject is written here, so the writer must already be inside an object
    // when this runs.
    writer.name("channelName")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
  }
}
