/*
 * Writes the VideoCommentsQuery variables into an already opened JSON object. vodId is always
 * written; after and contentOffsetSeconds are written only when they are Optional.Present. For
 * example, with after absent and contentOffsetSeconds Present(30), the output holds vodId and
 * "contentOffsetSeconds": 30 and no after key.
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
import tv.twitch.gql.VideoCommentsQuery

object VideoCommentsQuery_VariablesAdapter : Adapter<VideoCommentsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCommentsQuery {
    // Parsing variables is not supported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoCommentsQuery,
  ) {
    writer.name("vodId")
    StringAdapter.toJson(writer, customScalarAdapters, value.vodId)
    // Present(null) writes an explicit "after": null, which differs from leaving the key out.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.contentOffsetSeconds is Optional.Present) {
      writer.name("contentOffsetSeconds")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.contentOffsetSeconds)
    }
  }
}
