/*
 * Writes the two string variables of a search-suggestion request, queryFragment then requestId, as
 * JSON fields; reading them back throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.SearchSuggestionsQuery

object SearchSuggestionsQuery_VariablesAdapter : Adapter<SearchSuggestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery {
    // Variables travel only outward, so parsing them is refused with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchSuggestionsQuery,
  ) {
    // Both values are non-null strings and are always written, in this order.
    writer.name("queryFragment")
    StringAdapter.toJson(writer, customScalarAdapters, value.queryFragment)
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
  }
}
