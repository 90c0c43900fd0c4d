/*
 * Parses and writes the GameVodsQuery response as a chain of three adapters: Data holds a nullable
 * game, Game holds nullable videos, and Videos holds __typename plus the video connection
 * fragment. Only Videos rewinds the reader, so only Game passes obj(true) when it calls Videos,
 * which buffers that object; Data uses plain obj() for Game. On write, each level nests the next
 * under its key, and the fragment's fields land in the videos object after __typename.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GameVodsQuery
import tv.twitch.gql.fragment.VideoConnectionFragmentImpl_ResponseAdapter

object GameVodsQuery_ResponseAdapter {
  object Data : Adapter<GameVodsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameVodsQuery.Data {
      var game: GameVodsQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Game never calls rewind, so it needs no buffering. A missing game key or a JSON null
          // leaves game null.
          0 -> game = GameVodsQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameVodsQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameVodsQuery.Data,
    ) {
      writer.name("game")
      GameVodsQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<GameVodsQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameVodsQuery.Game {
      var videos: GameVodsQuery.Videos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the videos object so the rewind inside Videos.fromJson can replay
          // it.
          0 -> videos = GameVodsQuery_ResponseAdapter.Videos.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameVodsQuery.Game(
        videos = videos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameVodsQuery.Game,
    ) {
      writer.name("videos")
      GameVodsQuery_ResponseAdapter.Videos.obj(true).nullable().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  object Videos : Adapter<GameVodsQuery.Videos> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameVodsQuery.Videos {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the videos object is rejected with IllegalStateException before the
      // fragment adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds to the start of the buffered object, so the fragment adapter then reads every key
      // from the beginning, __typename included.
      reader.rewind()
      val _videoConnectionFragment = VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.fromJson(reader, customScalarAdapters)

      return GameVodsQuery.Videos(
        __typename = __typename!!,
        videoConnectionFragment = _videoConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameVodsQuery.Videos,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes no key of its own: the fragment's fields join the current videos object, matching
      // how fromJson read them.
      VideoConnectionFragmentImpl_ResponseAdapter.VideoConnectionFragment.toJson(writer, customScalarAdapters, value.videoConnectionFragment)
    }
  }
}
