/*
 * Converts a user's lastBroadcast object between JSON and the LastBroadcast model. Unlike
 * BroadcastSettings, every field here is optional: id and title use NullableStringAdapter, and
 * game goes through a nullable wrapper. As a result, fromJson never throws for a missing key and
 * builds the model from whatever it found. toJson writes all three names and writes null for any
 * absent value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelBroadcastInfoQuery

object `ChannelBroadcastInfoQuery_ResponseAdapter$LastBroadcast` : Adapter<ChannelBroadcastInfoQuery.LastBroadcast> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "game")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.LastBroadcast {
    var id: kotlin.String? = null
    var title: kotlin.String? = null
    var game: ChannelBroadcastInfoQuery.Game? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // game is wrapped with obj(true) because the Game adapter rewinds to read its fragment
        // from the same object.
        2 -> game = `ChannelBroadcastInfoQuery_ResponseAdapter$Game`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keys not seen in the loop stay null; for example, {"id":"9"} gives LastBroadcast("9", null,
    // null).
    return ChannelBroadcastInfoQuery.LastBroadcast(id, title, game)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.LastBroadcast) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("game")
    `ChannelBroadcastInfoQuery_ResponseAdapter$Game`.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
  }
}
