/*
 * Writes a stream access token query's variables as JSON fields, and refuses to read them back.
 * toJson writes the channel name as a plain string. It then hands params to the
 * PlaybackAccessTokenParams input adapter, wrapped with obj() so the value becomes a nested JSON
 * object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamAccessTokenQuery
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter

object StreamAccessTokenQuery_VariablesAdapter : Adapter<StreamAccessTokenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamAccessTokenQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StreamAccessTokenQuery,
  ) {
    // Neither field is Optional, so both are written on every call. No beginObject appears here,
    // so the caller must already have opened the enclosing JSON object.
    writer.name("channelName")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
    writer.name("params")
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
