/*
 * Reads and writes the response of UnfollowGameMutation: Data holds a nullable unfollowGame, which
 * holds a nullable game, and the game's fields come from the shared GameModelFragment adapter.
 * Game is read through a buffered object adapter so the same JSON object can be read twice: first
 * for __typename, then by the fragment adapter after a rewind. When writing, __typename and the
 * fragment's fields go into one JSON object, with no extra key for the fragment.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnfollowGameMutation
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object UnfollowGameMutation_ResponseAdapter {
  object Data : Adapter<UnfollowGameMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unfollowGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowGameMutation.Data {
      var unfollowGame: UnfollowGameMutation.UnfollowGame? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unfollowGame = UnfollowGameMutation_ResponseAdapter.UnfollowGame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnfollowGameMutation.Data(
        unfollowGame = unfollowGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowGameMutation.Data,
    ) {
      writer.name("unfollowGame")
      UnfollowGameMutation_ResponseAdapter.UnfollowGame.obj().nullable().toJson(writer, customScalarAdapters, value.unfollowGame)
    }
  }

  object UnfollowGame : Adapter<UnfollowGameMutation.UnfollowGame> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowGameMutation.UnfollowGame {
      var game: UnfollowGameMutation.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole game object before Game.fromJson runs, and the rewind
          // inside Game.fromJson depends on that buffering.
          0 -> game = UnfollowGameMutation_ResponseAdapter.Game.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnfollowGameMutation.UnfollowGame(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowGameMutation.UnfollowGame,
    ) {
      writer.name("game")
      UnfollowGameMutation_ResponseAdapter.Game.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<UnfollowGameMutation.Game> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowGameMutation.Game {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out in this pass; every other field is skipped and left for
          // the fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A game object without __typename fails here with IllegalStateException carrying this
      // message, before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the reader to the start of the game object, so the fragment adapter sees
      // all of its fields, including __typename again.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return UnfollowGameMutation.Game(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnfollowGameMutation.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the current object, so the output is one flat
      // game object, like the one that was read.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}
