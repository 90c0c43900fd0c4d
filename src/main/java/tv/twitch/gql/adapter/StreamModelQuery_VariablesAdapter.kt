/*
 * Writes the variables of a stream model query keyed by channel ID, and rejects any attempt to
 * read them back. The ID is written only when Optional.Present, so callers can choose between
 * omitting it and sending an explicit null. includesFreeformTags goes out on every call.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.StreamModelQuery

object StreamModelQuery_VariablesAdapter : Adapter<StreamModelQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StreamModelQuery,
  ) {
    // With Optional.Absent nothing is written here, so the variables then hold only the boolean
    // flag.
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.channelId)
    }
    writer.name("includesFreeformTags")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
