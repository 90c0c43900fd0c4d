/*
 * Reads and writes the JSON response object for ChannelModelFragment, with a nested stream object
 * that may hold a nested game object. It also pulls the fields of
 * ChannelModelWithoutStreamModelFragment from the same JSON object. The outer adapter reads
 * __typename and stream, then rewinds the reader and passes it to the other fragment's adapter, so
 * one JSON object fills two models. Stream and Game are wrapped with obj() and nullable(), which
 * open and close the nested JSON object and turn a JSON null into a Kotlin null. On writing, the
 * outer adapter emits its two fields and then the included fragment's fields into the same object,
 * without opening a new one.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.fragment.ChannelModelFragment as TVChannelModelFragment

object ChannelModelFragmentImpl_ResponseAdapter {
  object ChannelModelFragment : Adapter<TVChannelModelFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "stream"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TVChannelModelFragment {
      var __typename: String? = null
      var stream: TVChannelModelFragment.Stream? = null
      // Fields may arrive in any order: selectName gives the index in RESPONSE_NAMES of the next
      // matching name, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stream =
              ChannelModelFragmentImpl_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, while a missing
      // stream just stays null because it is optional.
      check(__typename != null) {
        "__typename was not found"
      }
      // The included fragment is read from the same object again
      reader.rewind()
      val channelModelWithoutStreamModelFragment =
          ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)
      return TVChannelModelFragment(
        __typename = __typename,
        stream = stream,
        channelModelWithoutStreamModelFragment = channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TVChannelModelFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("stream")
      ChannelModelFragmentImpl_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
      // No name is written before this call, because the included fragment's fields go straight
      // into the current object after stream.
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }

  object Stream : Adapter<TVChannelModelFragment.Stream> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "game"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TVChannelModelFragment.Stream {
      var id: String? = null
      var game: TVChannelModelFragment.Game? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> game =
              ChannelModelFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the JSON had no id or had it as null, while a
      // missing game stays null.
      return TVChannelModelFragment.Stream(
        id = id!!,
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TVChannelModelFragment.Stream
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("game")
      ChannelModelFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<TVChannelModelFragment.Game> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TVChannelModelFragment.Game {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and name are required, and either one missing throws NullPointerException here.
      return TVChannelModelFragment.Game(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TVChannelModelFragment.Game
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
