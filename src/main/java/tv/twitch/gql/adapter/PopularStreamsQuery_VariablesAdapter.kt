/*
 * Writes the variables of PopularStreamsQuery as JSON name/value pairs; reading them back is not
 * supported and fromJson always throws. Each Optional variable is written only when it is
 * Optional.Present, so an absent one leaves its name out of the JSON entirely, while
 * includesFreeformTags is written on every call.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.PopularStreamsQuery
import tv.twitch.gql.type.adapter.Language_ResponseAdapter
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter
import tv.twitch.gql.type.adapter.StreamSort_ResponseAdapter

object PopularStreamsQuery_VariablesAdapter : Adapter<PopularStreamsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularStreamsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PopularStreamsQuery,
  ) {
    // Example: first = Optional.Present(20) writes "first": 20, Optional.Present(null) writes
    // "first": null, and Optional.Absent writes nothing at all.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.languages is Optional.Present) {
      writer.name("languages")
      // The chain reads inside out: each element goes through the language adapter, list() makes a
      // JSON array, nullable() allows a null list and optional() unwraps the Present value.
      Language_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.languages)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.tags)
    }
    if (value.freeformTags is Optional.Present) {
      writer.name("freeformTags")
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.freeformTags)
    }
    // includesFreeformTags is a plain Boolean, not Optional, so it has no Present check and always
    // appears in the output.
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
    if (value.sort is Optional.Present) {
      writer.name("sort")
      StreamSort_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.requestID is Optional.Present) {
      writer.name("requestID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.requestID)
    }
    if (value.recommendationsContext is Optional.Present) {
      writer.name("recommendationsContext")
      // obj() writes the recommendations context as a nested JSON object; nullable() writes null
      // when the Present value holds null.
      RecommendationsContext_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.recommendationsContext)
    }
  }
}
