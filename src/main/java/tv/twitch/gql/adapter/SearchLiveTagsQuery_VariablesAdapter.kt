/*
 * Writes the variables of a live-tag search. userQuery is always written, while categoryID and
 * limit appear only when the caller supplied them. Parsing variables is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.SearchLiveTagsQuery

object SearchLiveTagsQuery_VariablesAdapter : Adapter<SearchLiveTagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveTagsQuery {
    // Variables are only serialized, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchLiveTagsQuery,
  ) {
    writer.name("userQuery")
    StringAdapter.toJson(writer, customScalarAdapters, value.userQuery)
    // An Optional.Absent categoryID is left out of the JSON entirely; Optional.Present(null) still
    // writes the key with a JSON null.
    if (value.categoryID is Optional.Present) {
      writer.name("categoryID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.categoryID)
    }
    // limit follows the same rule: Present(null) writes "limit": null, Present(20) writes 20, and
    // Absent writes nothing.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
