/*
 * Converts the game object nested under lastBroadcast between JSON and the Game model, which holds
 * __typename plus a GameModelFragment read from the same object. fromJson first scans only for
 * __typename, then rewinds so the fragment adapter can read the whole object again. The rewind
 * works because LastBroadcast wraps this adapter with obj(true), which buffers the object. toJson
 * writes __typename and then the fragment's fields into the same object, with no name of their
 * own.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$Game` : Adapter<ChannelBroadcastInfoQuery.Game> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.Game {
    var __typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The object must carry __typename; if it does not, check throws an IllegalStateException and
    // no Game is built.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment fields live in the same JSON object, so read it again from the start.
    reader.rewind()
    val gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.Game(
      __typename = __typename,
      gameModelFragment = gameModelFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.Game) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
  }
}
