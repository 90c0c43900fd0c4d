/*
 * Writes the two variables of SearchLiveFreeformTagsInCategoryQuery, name and freeformTags, as
 * name/value pairs into an object the caller has opened, while fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.SearchLiveFreeformTagsInCategoryQuery

object SearchLiveFreeformTagsInCategoryQuery_VariablesAdapter : Adapter<SearchLiveFreeformTagsInCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsInCategoryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchLiveFreeformTagsInCategoryQuery,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("freeformTags")
    // StringAdapter.list() writes a JSON array with no nullable wrapper, so neither the list nor
    // any element may be null; an empty list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.freeformTags)
  }
}
