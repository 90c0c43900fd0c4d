/*
 * Writes a SearchForTarget as GraphQL input: an optional "cursor", a required "index" and an
 * optional "limit", in that order. Optional keys are dropped when absent. The index enum is
 * written through SearchIndex_ResponseAdapter as its rawValue. fromJson throws because the type is
 * input only.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.SearchForTarget

object SearchForTarget_InputAdapter : Adapter<SearchForTarget> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForTarget {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchForTarget,
  ) {
    // Example: with cursor Absent and limit Present(10), the output holds only "index" followed by
    // "limit": 10, and has no "cursor" key.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    writer.name("index")
    SearchIndex_ResponseAdapter.toJson(writer, customScalarAdapters, value.index)
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
