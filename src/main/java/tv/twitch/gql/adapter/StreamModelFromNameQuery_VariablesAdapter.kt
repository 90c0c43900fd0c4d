/*
 * Writes the variables of a stream model query that looks a channel up by name, and throws if
 * asked to parse them. channelName is written only when it is Optional.Present, so an absent value
 * leaves the key out while Present(null) writes an explicit JSON null. includesFreeformTags is
 * written every time.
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
import tv.twitch.gql.StreamModelFromNameQuery

object StreamModelFromNameQuery_VariablesAdapter : Adapter<StreamModelFromNameQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamModelFromNameQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StreamModelFromNameQuery,
  ) {
    if (value.channelName is Optional.Present) {
      writer.name("channelName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.channelName)
    }
    writer.name("includesFreeformTags")
    // BooleanAdapter takes a non-null Boolean, so this flag has no absent form and is part of
    // every request.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesFreeformTags)
  }
}
