/*
 * Writes the ColdStartSearchSuggestionsQuery variables as two string entries, "locale" then
 * "languageTagID", taken from the matching fields of value. fromJson always throws
 * IllegalStateException, so these variables can be written but not parsed from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ColdStartSearchSuggestionsQuery

object ColdStartSearchSuggestionsQuery_VariablesAdapter : Adapter<ColdStartSearchSuggestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColdStartSearchSuggestionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ColdStartSearchSuggestionsQuery,
  ) {
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("languageTagID")
    StringAdapter.toJson(writer, customScalarAdapters, value.languageTagID)
  }
}
