/*
 * Serializes the two variables of the VOD access token query. vodId is written as a plain string,
 * and params is handed to the PlaybackAccessTokenParams input adapter wrapped with obj(), so it
 * becomes a nested JSON object. Reading variables back is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VodAccessTokenQuery
import tv.twitch.gql.type.adapter.PlaybackAccessTokenParams_InputAdapter

object VodAccessTokenQuery_VariablesAdapter : Adapter<VodAccessTokenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAccessTokenQuery {
    // Decoding always throws because this adapter only writes variables and never reads them.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VodAccessTokenQuery,
  ) {
    writer.name("vodId")
    StringAdapter.toJson(writer, customScalarAdapters, value.vodId)
    writer.name("params")
    // The input adapter writes its own fields under the params key, which the line above has just
    // named.
    PlaybackAccessTokenParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
