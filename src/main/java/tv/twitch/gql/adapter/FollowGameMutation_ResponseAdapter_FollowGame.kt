/*
 * Reads and writes the FollowGame object, whose only field, game, goes to the Game adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowGameMutation

object `FollowGameMutation_ResponseAdapter$FollowGame` : Adapter<FollowGameMutation.FollowGame> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "game"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowGameMutation.FollowGame {
    var _game: FollowGameMutation.Game? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the game object before the Game adapter reads it. That adapter needs
        // the buffer because it rewinds to read the same object a second time for its fragment.
        0 -> _game = `FollowGameMutation_ResponseAdapter$Game`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FollowGameMutation.FollowGame(
      game = _game
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowGameMutation.FollowGame) {
    writer.name("game")
    // Writes JSON null when game is null; otherwise the Game adapter writes inside the object
    // opened here.
    `FollowGameMutation_ResponseAdapter$Game`.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)

  }
}
