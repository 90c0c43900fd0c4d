/*
 * Writes the single userQuery variable of SearchForHostingListQuery as a non-null JSON string.
 * Reading it back is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.SearchForHostingListQuery

object SearchForHostingListQuery_VariablesAdapter : Adapter<SearchForHostingListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForHostingListQuery {
    // Variables are write-only, so reading fails immediately with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchForHostingListQuery,
  ) {
    writer.name("userQuery")
    StringAdapter.toJson(writer, customScalarAdapters, value.userQuery)
  }
}
