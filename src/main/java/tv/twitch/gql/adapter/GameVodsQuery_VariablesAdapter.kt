/*
 * Writes GameVodsQuery's variables into one JSON object: gameName and sortMethod always, and
 * limit, vodCursor and broadcastType only when they are Optional.Present. Reading variables is not
 * supported and always throws.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.GameVodsQuery
import tv.twitch.gql.type.adapter.BroadcastType_ResponseAdapter
import tv.twitch.gql.type.adapter.VideoSort_ResponseAdapter

object GameVodsQuery_VariablesAdapter : Adapter<GameVodsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameVodsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameVodsQuery,
  ) {
    writer.name("gameName")
    StringAdapter.toJson(writer, customScalarAdapters, value.gameName)
    // For example, Present(20) writes vodCount: 20, Present(null) writes vodCount: null, and
    // Absent omits the key. Note that limit is sent under the key vodCount.
    if (value.limit is Optional.Present) {
      writer.name("vodCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.vodCursor is Optional.Present) {
      writer.name("vodCursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.vodCursor)
    }
    if (value.broadcastType is Optional.Present) {
      // broadcastType is sent as types: an array of enum values written through
      // BroadcastType_ResponseAdapter, or null when it is Present(null).
      writer.name("types")
      BroadcastType_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.broadcastType)
    }
    // sortMethod is not Optional, so its key is always written, last, through the VideoSort enum
    // adapter.
    writer.name("sortMethod")
    VideoSort_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortMethod)
  }
}
