/*
 * Converts the game object under broadcastSettings between JSON and the Game1 model, which pairs
 * __typename with a GameModelFragment. The read follows the same two-pass pattern: it finds
 * __typename, rewinds, and then parses the fragment over the full object. BroadcastSettings wraps
 * this adapter with obj(true), so the object is buffered and the rewind is possible. On output,
 * __typename comes first and the fragment appends its own fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$Game1` : Adapter<ChannelBroadcastInfoQuery.Game1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.Game1 {
    var __typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If __typename is absent, an IllegalStateException is thrown before the rewind, so the
    // fragment is never read.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment fields live in the same JSON object, so read it again from the start.
    reader.rewind()
    val gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.Game1(
      __typename = __typename,
      gameModelFragment = gameModelFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.Game1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
  }
}
