/*
 * Converts the channel metadata query response between JSON and its result objects. Data holds an
 * optional user; the user's stream holds the broadcaster software, a game with its tags, and the
 * stream's own tags. The user object is buffered with obj(true), so its adapter can read
 * __typename and stream, rewind, and then read the same object again through
 * AdPropertiesFragmentImpl_ResponseAdapter. The two tag adapters differ: Tag, used under game, has
 * only tagName, while Tag1, used under stream, adds a required isLanguageTag flag.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelMetadataQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter

object ChannelMetadataQuery_ResponseAdapter {
  object Data : Adapter<ChannelMetadataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.Data {
      var user: ChannelMetadataQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so that User.fromJson may call rewind on it. A null
          // or missing user gives Data(user = null).
          0 -> user = ChannelMetadataQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMetadataQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.Data,
    ) {
      writer.name("user")
      ChannelMetadataQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelMetadataQuery.User> {
    /**
     * User reads its own two fields and also feeds a fragment. stream is kept from this pass even
     * though the fragment parses the same object afterwards.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.User {
      var __typename: String? = null
      var stream: ChannelMetadataQuery.Stream? = null

      // For {"__typename":"User","stream":null}, selectName returns 0 and then 1, giving
      // __typename = "User" and stream = null before the fragment pass begins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stream = ChannelMetadataQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is mandatory at this level. A missing stream stays null, but a missing
      // typename stops parsing with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the object, so the fragment adapter can read the keys that the
      // loop above skipped as well as those it already consumed.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      return ChannelMetadataQuery.User(
        __typename = __typename!!,
        stream = stream,
        adPropertiesFragment = _adPropertiesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      ChannelMetadataQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)

      // The fragment's fields are written into the same open object after stream, with no wrapping
      // key.
      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)
    }
  }

  object Stream : Adapter<ChannelMetadataQuery.Stream> {
    /**
     * All three fields are optional. broadcasterSoftware goes through NullableStringAdapter, so a
     * JSON null and a missing key both give null.
     */
    val RESPONSE_NAMES: List<String> = listOf("broadcasterSoftware", "game", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.Stream {
      var broadcasterSoftware: String? = null
      var game: ChannelMetadataQuery.Game? = null
      var tags: List<ChannelMetadataQuery.Tag1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> broadcasterSoftware = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> game = ChannelMetadataQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          // tags is a nullable list of non-null Tag1 objects. A null array gives null, but a null
          // element inside the array has no nullable() wrapper and fails in the object adapter.
          2 -> tags = ChannelMetadataQuery_ResponseAdapter.Tag1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMetadataQuery.Stream(
        broadcasterSoftware = broadcasterSoftware,
        game = game,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.Stream,
    ) {
      writer.name("broadcasterSoftware")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.broadcasterSoftware)
      writer.name("game")
      ChannelMetadataQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("tags")
      ChannelMetadataQuery_ResponseAdapter.Tag1.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Game carries only its tag list. A null or absent tags value leaves Game(tags = null).
   */
  object Game : Adapter<ChannelMetadataQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.Game {
      var tags: List<ChannelMetadataQuery.Tag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tags = ChannelMetadataQuery_ResponseAdapter.Tag.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMetadataQuery.Game(
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.Game,
    ) {
      writer.name("tags")
      ChannelMetadataQuery_ResponseAdapter.Tag.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Tag is the element type of game.tags. tagName is required, and the !! below throws if the key
   * is absent.
   */
  object Tag : Adapter<ChannelMetadataQuery.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("tagName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.Tag {
      var tagName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMetadataQuery.Tag(
        tagName = tagName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.Tag,
    ) {
      writer.name("tagName")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
    }
  }

  /**
   * Tag1 is the element type of stream.tags. Both fields are required, so an element such as
   * {"tagName":"x"} with no isLanguageTag throws at the !! on isLanguageTag.
   */
  object Tag1 : Adapter<ChannelMetadataQuery.Tag1> {
    val RESPONSE_NAMES: List<String> = listOf("tagName", "isLanguageTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMetadataQuery.Tag1 {
      var tagName: String? = null
      var isLanguageTag: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isLanguageTag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMetadataQuery.Tag1(
        tagName = tagName!!,
        isLanguageTag = isLanguageTag!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMetadataQuery.Tag1,
    ) {
      writer.name("tagName")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
      writer.name("isLanguageTag")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLanguageTag)
    }
  }
}
