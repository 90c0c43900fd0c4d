/*
 * Writes the five variables of VerticalDirectoryQuery in a fixed order: id,
 * recommendationsContext, contentMin, contentMax and includesFreeformTags. Reading variables back
 * is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VerticalDirectoryQuery
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter

object VerticalDirectoryQuery_VariablesAdapter : Adapter<VerticalDirectoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalDirectoryQuery {
    // Throws IllegalStateException on every call, because variables only flow from model to JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalDirectoryQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("recommendationsContext")
    // recommendationsContext is written as a nested object through its input adapter, while the
    // other four values use plain scalar adapters.
    RecommendationsContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationsContext)
    writer.name("contentMin")
    // No variable is wrapped in nullable() or skipped, so every call writes all five names.
    IntAdapter.toJson(writer, customScalarAdapters, value.contentMin)
    writer.name("contentMax")
    IntAdapter.toJson(writer, customScalarAdapters, value.contentMax)
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
