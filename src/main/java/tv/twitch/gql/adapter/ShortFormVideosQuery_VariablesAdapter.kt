/*
 * Serializes the variables of ShortFormVideosQuery into the JSON object of a GraphQL request. It
 * writes type, then limit, then cursor only when one was set, and it refuses to read variables
 * back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.ShortFormVideosQuery
import tv.twitch.gql.type.adapter.ShortVideoFeedType_ResponseAdapter

object ShortFormVideosQuery_VariablesAdapter : Adapter<ShortFormVideosQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortFormVideosQuery {
    // Variables only travel to the server, so decoding them is rejected with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShortFormVideosQuery,
  ) {
    writer.name("type")
    ShortVideoFeedType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // An Optional.Absent cursor leaves the key out entirely, Present(null) writes "cursor": null,
    // and Present("abc") writes "cursor": "abc".
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
