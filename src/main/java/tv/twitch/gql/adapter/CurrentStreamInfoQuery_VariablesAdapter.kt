/*
 * Serializes the single Boolean variable "includesArchiveVideoId" of CurrentStreamInfoQuery and
 * refuses to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.CurrentStreamInfoQuery

object CurrentStreamInfoQuery_VariablesAdapter : Adapter<CurrentStreamInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentStreamInfoQuery {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentStreamInfoQuery,
  ) {
    // The flag is written on every call, whether true or false, as a bare name/value pair inside
    // an object that the caller has already opened.
    writer.name("includesArchiveVideoId")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesArchiveVideoId)
  }
}
