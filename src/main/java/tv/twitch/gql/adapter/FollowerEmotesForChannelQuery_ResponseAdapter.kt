/*
 * Converts the FollowerEmotesForChannelQuery response between JSON and its model: Data holds a
 * nullable user, the user a nullable channel, and the channel a nullable list of local emote sets.
 * Each set carries a nullable id, a nullable list of emotes and a nullable owner. Emotes and
 * owners use a two-pass read: their adapter takes __typename, rewinds, and hands the same object
 * to a fragment adapter whose result becomes a field of the model. Their parent wraps them with
 * obj(true) so the object is buffered for that rewind.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowerEmotesForChannelQuery
import tv.twitch.gql.fragment.EmoteFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.EmoteOwnerFragmentImpl_ResponseAdapter

object FollowerEmotesForChannelQuery_ResponseAdapter {
  object Data : Adapter<FollowerEmotesForChannelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.Data {
      var user: FollowerEmotesForChannelQuery.User? = null

      // The loop ends at the first selectName result other than 0; user is null when the key is
      // missing or holds JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = FollowerEmotesForChannelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowerEmotesForChannelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.Data,
    ) {
      writer.name("user")
      FollowerEmotesForChannelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<FollowerEmotesForChannelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.User {
      var channel: FollowerEmotesForChannelQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // channel follows the same rule: it is null unless a non-null channel object is present.
          0 -> channel = FollowerEmotesForChannelQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowerEmotesForChannelQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.User,
    ) {
      writer.name("channel")
      FollowerEmotesForChannelQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<FollowerEmotesForChannelQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("localEmoteSets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.Channel {
      var localEmoteSets: List<FollowerEmotesForChannelQuery.LocalEmoteSet>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read as a LocalEmoteSet object; only the array itself, through
          // nullable(), may be JSON null.
          0 -> localEmoteSets = FollowerEmotesForChannelQuery_ResponseAdapter.LocalEmoteSet.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowerEmotesForChannelQuery.Channel(
        localEmoteSets = localEmoteSets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.Channel,
    ) {
      writer.name("localEmoteSets")
      // Writes null as JSON null, and a list as an array of objects in list order.
      FollowerEmotesForChannelQuery_ResponseAdapter.LocalEmoteSet.obj().list().nullable().toJson(writer, customScalarAdapters, value.localEmoteSets)
    }
  }

  object LocalEmoteSet : Adapter<FollowerEmotesForChannelQuery.LocalEmoteSet> {
    /**
     * Positions here match the when branches: 0 is id, 1 is emotes and 2 is owner.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emotes", "owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.LocalEmoteSet {
      var id: String? = null
      var emotes: List<FollowerEmotesForChannelQuery.Emote>? = null
      var owner: FollowerEmotesForChannelQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses NullableStringAdapter, so, unlike __typename, a JSON null is allowed here, and
          // id also stays null when the key is missing.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each emote object so Emote.fromJson can rewind it; the list as a
          // whole may be null.
          1 -> emotes = FollowerEmotesForChannelQuery_ResponseAdapter.Emote.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> owner = FollowerEmotesForChannelQuery_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here because every field of a local emote set may be null, so an empty JSON
      // object {} parses to a set with all three fields null.
      return FollowerEmotesForChannelQuery.LocalEmoteSet(
        id = id,
        emotes = emotes,
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.LocalEmoteSet,
    ) {
      // Always writes all three keys, using JSON null for missing values, so a parsed {} is
      // written back with id, emotes and owner each set to null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("emotes")
      FollowerEmotesForChannelQuery_ResponseAdapter.Emote.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("owner")
      FollowerEmotesForChannelQuery_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Emote : Adapter<FollowerEmotesForChannelQuery.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.Emote {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An emote object without __typename aborts the whole parse with IllegalStateException
      // rather than producing a partial emote.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding lets the EmoteFragment adapter read the emote's own fields from the same
      // buffered object.
      reader.rewind()
      val _emoteFragment = EmoteFragmentImpl_ResponseAdapter.EmoteFragment.fromJson(reader, customScalarAdapters)

      return FollowerEmotesForChannelQuery.Emote(
        __typename = __typename!!,
        emoteFragment = _emoteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The EmoteFragment fields follow __typename in the same JSON object.
      EmoteFragmentImpl_ResponseAdapter.EmoteFragment.toJson(writer, customScalarAdapters, value.emoteFragment)
    }
  }

  object Owner : Adapter<FollowerEmotesForChannelQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerEmotesForChannelQuery.Owner {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Owner follows the Emote pattern: a missing __typename throws here, and otherwise the
      // EmoteOwnerFragment adapter re-reads the object after the rewind.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _emoteOwnerFragment = EmoteOwnerFragmentImpl_ResponseAdapter.EmoteOwnerFragment.fromJson(reader, customScalarAdapters)

      return FollowerEmotesForChannelQuery.Owner(
        __typename = __typename!!,
        emoteOwnerFragment = _emoteOwnerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowerEmotesForChannelQuery.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The EmoteOwnerFragment fields are written into this object after __typename.
      EmoteOwnerFragmentImpl_ResponseAdapter.EmoteOwnerFragment.toJson(writer, customScalarAdapters, value.emoteOwnerFragment)
    }
  }
}
