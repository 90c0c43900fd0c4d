/*
 * Serializes the CurrentDropSessionQuery variables as a single required "userId" string and
 * refuses to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.CurrentDropSessionQuery

object CurrentDropSessionQuery_VariablesAdapter : Adapter<CurrentDropSessionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentDropSessionQuery,
  ) {
    // userId is written on every call through StringAdapter, and no object braces are opened, so
    // the caller must have opened the enclosing object.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
