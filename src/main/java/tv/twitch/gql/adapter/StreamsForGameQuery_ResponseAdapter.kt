/*
 * Parses and writes the response of a streams-for-game query, going from Data to a nullable game
 * and then to its nullable streams connection. The streams object is read in passes over the same
 * JSON. Streams reads only __typename, then rewinds and hands the object to OnStreamConnection.
 * OnStreamConnection reads the typename again, rewinds once more and passes the whole object to
 * the shared StreamConnectionFragment adapter. On output, __typename is written first and the
 * fragment's fields follow directly in the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.StreamsForGameQuery
import tv.twitch.gql.fragment.StreamConnectionFragmentImpl_ResponseAdapter

object StreamsForGameQuery_ResponseAdapter {
  object Data : Adapter<StreamsForGameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamsForGameQuery.Data {
      var game: StreamsForGameQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = StreamsForGameQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamsForGameQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamsForGameQuery.Data,
    ) {
      writer.name("game")
      StreamsForGameQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<StreamsForGameQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("streams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamsForGameQuery.Game {
      var streams: StreamsForGameQuery.Streams? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps Streams as a buffered object. Streams.fromJson calls reader.rewind(),
          // which needs a reader that can replay the object it is inside.
          0 -> streams = StreamsForGameQuery_ResponseAdapter.Streams.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamsForGameQuery.Game(
        streams = streams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamsForGameQuery.Game,
    ) {
      writer.name("streams")
      // Output mirrors input: the connection is nested under "streams", or written as null when
      // the game has none.
      StreamsForGameQuery_ResponseAdapter.Streams.obj(true).nullable().toJson(writer, customScalarAdapters, value.streams)
    }
  }

  object Streams : Adapter<StreamsForGameQuery.Streams> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamsForGameQuery.Streams {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when no __typename key was seen,
      // which also keeps the !! below from failing.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() returns to the first field of the current object. The next adapter can then read
      // fields that the typename loop passed over.
      reader.rewind()
      // No typename test guards this call, so the connection part is parsed whatever __typename
      // holds.
      val _onStreamConnection = StreamsForGameQuery_ResponseAdapter.OnStreamConnection.fromJson(reader, customScalarAdapters)

      return StreamsForGameQuery.Streams(
        __typename = __typename!!,
        onStreamConnection = _onStreamConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamsForGameQuery.Streams,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the connection's fields land in the current object
      // beside __typename.
      StreamsForGameQuery_ResponseAdapter.OnStreamConnection.toJson(writer, customScalarAdapters, value.onStreamConnection)
    }
  }

  object OnStreamConnection : Adapter<StreamsForGameQuery.OnStreamConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamsForGameQuery.OnStreamConnection {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // This is a second rewind of the same object. After this adapter's own typename pass,
      // StreamConnectionFragment must start again from the first field.
      reader.rewind()
      val _streamConnectionFragment = StreamConnectionFragmentImpl_ResponseAdapter.StreamConnectionFragment.fromJson(reader, customScalarAdapters)

      return StreamsForGameQuery.OnStreamConnection(
        __typename = __typename!!,
        streamConnectionFragment = _streamConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamsForGameQuery.OnStreamConnection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamConnectionFragmentImpl_ResponseAdapter.StreamConnectionFragment.toJson(writer, customScalarAdapters, value.streamConnectionFragment)
    }
  }
}
