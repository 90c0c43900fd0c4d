/*
 * Writes the variables of a ChannelVodsQuery as a JSON object for a GraphQL request. channelId is
 * written unconditionally. Each of types, vodCount, vodCursor and options gets its key only when
 * its value is Optional.Present, and the adapter chain for that field handles a null inside it.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.ChannelVodsQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.BroadcastType_ResponseAdapter
import tv.twitch.gql.type.adapter.VideoConnectionOptionsInput_InputAdapter

object ChannelVodsQuery_VariablesAdapter : Adapter<ChannelVodsQuery> {
  /**
   * The adapter has no read path, so any attempt to read these variables from JSON throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelVodsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelVodsQuery) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    // Optional variables are only written when present
    if (value.types is Optional.Present) {
      writer.name("types")
      // optional() unwraps the Present value, and nullable() lets Present(null) be written as an
      // explicit JSON null, which the server sees differently from a key that is left out.
      BroadcastType_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.types)
    }
    if (value.vodCount is Optional.Present) {
      writer.name("vodCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.vodCount)
    }
    if (value.vodCursor is Optional.Present) {
      writer.name("vodCursor")
      // Cursor is a custom scalar, so its adapter is looked up from the registered custom scalar
      // adapters at write time rather than fixed here.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional().toJson(writer, customScalarAdapters, value.vodCursor)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      VideoConnectionOptionsInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
