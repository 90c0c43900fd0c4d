/*
 * Writes the variables of a freeform-tag search as JSON, emitting the single freeformTags field as
 * an array of strings; reading variables back is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import tv.twitch.gql.SearchLiveFreeformTagsQuery

object SearchLiveFreeformTagsQuery_VariablesAdapter : Adapter<SearchLiveFreeformTagsQuery> {
  /**
   * Variables only travel outward, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLiveFreeformTagsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchLiveFreeformTagsQuery,
  ) {
    writer.name("freeformTags")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.freeformTags)
  }
}
