/*
 * Parses and writes the response data of CategoryQueryByIdQuery. Data reads the nullable "game"
 * field and hands it to Game. Game checks for __typename, then rereads the same object through the
 * game model fragment adapter. Game can only rewind because Data wraps it with obj(true), which
 * buffers the object; dropping that flag would break the rewind.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CategoryQueryByIdQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object CategoryQueryByIdQuery_ResponseAdapter {
  object Data : Adapter<CategoryQueryByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQueryByIdQuery.Data {
      var game: CategoryQueryByIdQuery.Game? = null

      // Keys may arrive in any order: selectName maps each one to its index in RESPONSE_NAMES, and
      // any other result ends the loop. Game stays null when the key is absent or holds JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = CategoryQueryByIdQuery_ResponseAdapter.Game.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CategoryQueryByIdQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQueryByIdQuery.Data,
    ) {
      writer.name("game")
      CategoryQueryByIdQuery_ResponseAdapter.Game.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<CategoryQueryByIdQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQueryByIdQuery.Game {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required. A game object that lacks it fails here with IllegalStateException,
      // before the fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered object so the fragment adapter sees every key,
      // including those this loop already passed over.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return CategoryQueryByIdQuery.Game(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQueryByIdQuery.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, so the
      // two are flattened into one object rather than nested.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}
