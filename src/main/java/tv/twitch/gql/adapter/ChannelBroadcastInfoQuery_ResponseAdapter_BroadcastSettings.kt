/*
 * Converts the broadcastSettings object of a ChannelBroadcastInfoQuery response between JSON and
 * the BroadcastSettings model. fromJson collects fields by their position in RESPONSE_NAMES, in
 * whatever order they arrive, and then builds the model. toJson writes the same five names back in
 * list order. The nested game and liveUpNotificationInfo objects go to their own adapters, wrapped
 * with nullable() so a null value passes through unchanged in both directions.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.type.Language
import tv.twitch.gql.type.adapter.Language_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$BroadcastSettings` : Adapter<ChannelBroadcastInfoQuery.BroadcastSettings> {
  /**
   * Each name's position is the index that selectName returns, so the when branches below depend
   * on this order; inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "language", "game", "liveUpNotificationInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.BroadcastSettings {
    var id: kotlin.String? = null
    var title: kotlin.String? = null
    var language: Language? = null
    var game: ChannelBroadcastInfoQuery.Game1? = null
    var liveUpNotificationInfo: ChannelBroadcastInfoQuery.LiveUpNotificationInfo? = null

    // Keys may arrive in any order: for {"title":"T","id":"7"} selectName yields 1 and then 0,
    // which fills title and then id. The loop ends at the first index that no branch matches.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> language = Language_ResponseAdapter.fromJson(reader, customScalarAdapters)
        3 -> game = `ChannelBroadcastInfoQuery_ResponseAdapter$Game1`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> liveUpNotificationInfo = `ChannelBroadcastInfoQuery_ResponseAdapter$LiveUpNotificationInfo`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, title and language must have been set; if any of them never was, its !! throws a
    // NullPointerException. game and liveUpNotificationInfo may stay null.
    return ChannelBroadcastInfoQuery.BroadcastSettings(id!!, title!!, language!!, game, liveUpNotificationInfo)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.BroadcastSettings) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("language")
    Language_ResponseAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("game")
    `ChannelBroadcastInfoQuery_ResponseAdapter$Game1`.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
    writer.name("liveUpNotificationInfo")
    `ChannelBroadcastInfoQuery_ResponseAdapter$LiveUpNotificationInfo`.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveUpNotificationInfo)
  }
}
