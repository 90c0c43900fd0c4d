/*
 * Writes the variables of a SearchForQuery as JSON name/value pairs for a request, and fromJson
 * always throws IllegalStateException. toJson never opens or closes an object, so the caller must
 * already have begun the enclosing JSON object and must close it afterwards.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.SearchForQuery
import tv.twitch.gql.type.adapter.SearchForTarget_InputAdapter

object SearchForQuery_VariablesAdapter : Adapter<SearchForQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchForQuery,
  ) {
    writer.name("userQuery")
    StringAdapter.toJson(writer, customScalarAdapters, value.userQuery)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    // An Absent target leaves the key out entirely, while Present(null) passes through the
    // nullable wrapper and writes target: null.
    if (value.target is Optional.Present) {
      writer.name("target")
      SearchForTarget_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.target)
    }
    // Both booleans are written on every call, with no Optional check, so they are always sent.
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
    writer.name("includesFreeformTagsInSearch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTagsInSearch)
  }
}
