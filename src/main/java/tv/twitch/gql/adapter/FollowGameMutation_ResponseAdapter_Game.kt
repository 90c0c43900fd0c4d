/*
 * Decodes a game object in two passes. It first finds __typename, then rewinds and lets the
 * GameModelFragment adapter read the same object for the fragment's fields. Writing emits
 * __typename followed by the fragment's fields in that same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.FollowGameMutation
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object `FollowGameMutation_ResponseAdapter$Game` : Adapter<FollowGameMutation.Game> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowGameMutation.Game {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException, before the fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }
    // Rewinding depends on the caller having buffered the object, as the FollowGame adapter does
    // with obj(true).
    reader.rewind()
    return FollowGameMutation.Game(
      __typename = __typename,
      gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowGameMutation.Game) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
  }
}
