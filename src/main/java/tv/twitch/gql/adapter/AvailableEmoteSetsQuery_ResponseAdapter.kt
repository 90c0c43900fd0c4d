/*
 * Converts the JSON response of AvailableEmoteSetsQuery to its typed model and back, with one
 * adapter object per nesting level. Reading walks Data → User → Channel → Self → a list of
 * AvailableEmoteSet. Each level reads its single field and passes the nested object to the next
 * adapter through obj().nullable(), so a JSON null at any level leaves that level null. Writing
 * follows the same chain in the same order. Each emote set item is read twice: first for
 * __typename, then from its start by the emote-set fragment adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AvailableEmoteSetsQuery
import tv.twitch.gql.fragment.EmoteSetFragmentImpl_ResponseAdapter

object AvailableEmoteSetsQuery_ResponseAdapter {
  object Data : Adapter<AvailableEmoteSetsQuery.Data> {
    /**
     * selectName returns a matched key's position in this list, so branch 0 below must stay
     * aligned with position 0 here.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableEmoteSetsQuery.Data {
      var user: AvailableEmoteSetsQuery.User? = null

      // Loops until selectName yields an index with no branch. A key seen twice overwrites the
      // earlier value, and an absent key leaves user null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = AvailableEmoteSetsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AvailableEmoteSetsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableEmoteSetsQuery.Data,
    ) {
      // The key is written even when value.user is null, because nullable() then emits JSON null
      // instead of skipping the field.
      writer.name("user")
      AvailableEmoteSetsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<AvailableEmoteSetsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableEmoteSetsQuery.User {
      var channel: AvailableEmoteSetsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = AvailableEmoteSetsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AvailableEmoteSetsQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableEmoteSetsQuery.User,
    ) {
      writer.name("channel")
      AvailableEmoteSetsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<AvailableEmoteSetsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableEmoteSetsQuery.Channel {
      var self: AvailableEmoteSetsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = AvailableEmoteSetsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AvailableEmoteSetsQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableEmoteSetsQuery.Channel,
    ) {
      writer.name("self")
      AvailableEmoteSetsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<AvailableEmoteSetsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("availableEmoteSets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableEmoteSetsQuery.Self {
      var availableEmoteSets: List<AvailableEmoteSetsQuery.AvailableEmoteSet>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list item so that AvailableEmoteSet.fromJson can rewind and
          // read the same item a second time. list() reads a JSON array, and nullable() lets the
          // array itself be null while its items may not be.
          0 -> availableEmoteSets = AvailableEmoteSetsQuery_ResponseAdapter.AvailableEmoteSet.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AvailableEmoteSetsQuery.Self(
        availableEmoteSets = availableEmoteSets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableEmoteSetsQuery.Self,
    ) {
      writer.name("availableEmoteSets")
      AvailableEmoteSetsQuery_ResponseAdapter.AvailableEmoteSet.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.availableEmoteSets)
    }
  }

  object AvailableEmoteSet : Adapter<AvailableEmoteSetsQuery.AvailableEmoteSet> {
    /**
     * Only __typename is matched here; the fragment adapter reads the item's other fields after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableEmoteSetsQuery.AvailableEmoteSet {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A list item without __typename fails here with IllegalStateException before the fragment
      // is read, so the __typename!! below cannot throw.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered item so the fragment adapter sees every field,
      // including any already passed while looking for __typename. This relies on the items being
      // read with obj(true).
      reader.rewind()
      val _emoteSetFragment = EmoteSetFragmentImpl_ResponseAdapter.EmoteSetFragment.fromJson(reader, customScalarAdapters)

      return AvailableEmoteSetsQuery.AvailableEmoteSet(
        __typename = __typename!!,
        emoteSetFragment = _emoteSetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableEmoteSetsQuery.AvailableEmoteSet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields straight after __typename with no name of their own, so they
      // land in the same JSON object.
      EmoteSetFragmentImpl_ResponseAdapter.EmoteSetFragment.toJson(writer, customScalarAdapters, value.emoteSetFragment)
    }
  }
}
