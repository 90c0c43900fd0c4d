/*
 * Serializes the two variables of SearchApplicableTagsQuery, userQuery as a string and limit as an
 * Int, in that order. They go into an object the caller has already opened. fromJson always
 * throws, since variables are only sent.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.SearchApplicableTagsQuery

object SearchApplicableTagsQuery_VariablesAdapter : Adapter<SearchApplicableTagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchApplicableTagsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchApplicableTagsQuery,
  ) {
    writer.name("userQuery")
    // Neither value has a nullable() wrapper, so both are always written as concrete JSON values.
    StringAdapter.toJson(writer, customScalarAdapters, value.userQuery)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
