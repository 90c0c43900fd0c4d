/*
 * Parses and writes the GameQuery response, where Data holds a nullable game and Game holds
 * __typename plus the game model fragment. Game.fromJson reads __typename, then rewinds and passes
 * the same object to GameModelFragmentImpl_ResponseAdapter. That works because Data wraps Game
 * with obj(true), so the object is buffered first. On write, the fragment's fields go into the
 * same JSON object right after __typename.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GameQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object GameQuery_ResponseAdapter {
  object Data : Adapter<GameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameQuery.Data {
      var game: GameQuery.Game? = null

      // Runs until selectName gives an index with no branch. If game never appears it stays null,
      // the same result as an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = GameQuery_ResponseAdapter.Game.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameQuery.Data,
    ) {
      writer.name("game")
      GameQuery_ResponseAdapter.Game.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<GameQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameQuery.Game {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object lacking __typename fails here with IllegalStateException, before the fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered game object so the fragment adapter reads all of
      // its fields again, __typename included.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return GameQuery.Game(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameQuery.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}
