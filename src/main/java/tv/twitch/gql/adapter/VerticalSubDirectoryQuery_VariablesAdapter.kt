/*
 * Writes the variables of VerticalSubDirectoryQuery as JSON name/value pairs into an object the
 * caller has already opened, and refuses to read them back. Required variables are written on
 * every call. contentContext is written only when it holds Optional.Present, so an absent value
 * sends no key at all.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.VerticalSubDirectoryQuery
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter
import tv.twitch.gql.type.adapter.VerticalSubDirectoryContentContext_InputAdapter

object VerticalSubDirectoryQuery_VariablesAdapter : Adapter<VerticalSubDirectoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalSubDirectoryQuery {
    // Variables only travel outward, so any attempt to parse them throws IllegalStateException
    // before the reader is touched.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalSubDirectoryQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An absent value skips the key entirely. Optional.Present(null) still writes
    // "contentContext": null through the optional wrapper, which the server can tell apart from a
    // missing key.
    if (value.contentContext is Optional.Present) {
      writer.name("contentContext")
      VerticalSubDirectoryContentContext_InputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.contentContext)
    }
    // recommendationsContext, contentMin, contentMax and includesFreeformTags are written
    // unconditionally, in this fixed order after id.
    writer.name("recommendationsContext")
    RecommendationsContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recommendationsContext)
    writer.name("contentMin")
    IntAdapter.toJson(writer, customScalarAdapters, value.contentMin)
    writer.name("contentMax")
    IntAdapter.toJson(writer, customScalarAdapters, value.contentMax)
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
