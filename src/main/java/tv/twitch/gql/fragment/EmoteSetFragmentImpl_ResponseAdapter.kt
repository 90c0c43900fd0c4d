/*
 * Parses and writes the emote set object together with its nested emote, modifier and owner
 * objects. The top-level adapter reads id directly and passes the emotes array and the owner
 * object to the Emote and Owner adapters. Each of those makes two passes over its object: first
 * for its own keys, then after a rewind so the shared EmoteFragment or EmoteOwnerFragment adapter
 * reads the same object. The rewind relies on the parent's obj(true) wrapping, which buffers each
 * nested object first. Modifier is a plain one-pass adapter.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EmoteSetFragmentImpl_ResponseAdapter {
  object EmoteSetFragment : Adapter<tv.twitch.gql.fragment.EmoteSetFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "emotes", "owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmoteSetFragment {
      var id: String? = null
      var emotes: List<tv.twitch.gql.fragment.EmoteSetFragment.Emote?>? = null
      var owner: tv.twitch.gql.fragment.EmoteSetFragment.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read the adapter chain inside out: each element is a buffered object, elements may be
          // null, and the array itself may be null. So "emotes": [null, {...}] gives a list whose
          // first entry is null.
          1 -> emotes = EmoteSetFragmentImpl_ResponseAdapter.Emote.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // owner is buffered for the same reason as the emotes, because Owner.fromJson rewinds to
          // read it a second time.
          2 -> owner = EmoteSetFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is required at this level; a missing emotes or owner key leaves that property
      // null.
      return tv.twitch.gql.fragment.EmoteSetFragment(
        id = id!!,
        emotes = emotes,
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmoteSetFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("emotes")
      // The write side uses the same adapter chain as the read side, so null emote entries and a
      // null list are both written as JSON null.
      EmoteSetFragmentImpl_ResponseAdapter.Emote.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("owner")
      EmoteSetFragmentImpl_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Emote : Adapter<tv.twitch.gql.fragment.EmoteSetFragment.Emote> {
    /**
     * Lists only the keys this class owns. Every other key, such as id or token, is skipped on the
     * first pass and read after the rewind by the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "modifiers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmoteSetFragment.Emote {
      var __typename: String? = null
      var modifiers: List<tv.twitch.gql.fragment.EmoteSetFragment.Modifier>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // modifiers may be null, but its elements may not. Modifier objects are not buffered
          // because the Modifier adapter never rewinds.
          1 -> modifiers = EmoteSetFragmentImpl_ResponseAdapter.Modifier.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws an IllegalStateException with this message before any fragment
      // parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // By now the loop has consumed the whole object. Rewinding returns the reader to its first
      // key so the fragment adapter sees every key again.
      reader.rewind()
      val _emoteFragment = EmoteFragmentImpl_ResponseAdapter.EmoteFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.EmoteSetFragment.Emote(
        __typename = __typename!!,
        emoteFragment = _emoteFragment,
        modifiers = modifiers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmoteSetFragment.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("modifiers")
      EmoteSetFragmentImpl_ResponseAdapter.Modifier.obj().list().nullable().toJson(writer, customScalarAdapters, value.modifiers)

      // Writes the fragment's fields into the same JSON object as __typename and modifiers. The
      // result is one flat object, not a nested one, which mirrors how fromJson reads both from
      // the same object.
      EmoteFragmentImpl_ResponseAdapter.EmoteFragment.toJson(writer, customScalarAdapters, value.emoteFragment)
    }
  }

  object Modifier : Adapter<tv.twitch.gql.fragment.EmoteSetFragment.Modifier> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmoteSetFragment.Modifier {
      var code: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is the only field, so a modifier object without it throws at code!!.
      return tv.twitch.gql.fragment.EmoteSetFragment.Modifier(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmoteSetFragment.Modifier,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Owner : Adapter<tv.twitch.gql.fragment.EmoteSetFragment.Owner> {
    /**
     * Same two-pass scheme as Emote. The first loop keeps only __typename, and everything else is
     * left for the owner fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmoteSetFragment.Owner {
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

      // The rewind lets the owner fragment adapter read id, login, displayName and profileImageURL
      // from the same buffered object.
      reader.rewind()
      val _emoteOwnerFragment = EmoteOwnerFragmentImpl_ResponseAdapter.EmoteOwnerFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.EmoteSetFragment.Owner(
        __typename = __typename!!,
        emoteOwnerFragment = _emoteOwnerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmoteSetFragment.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the owner fragment's keys after __typename in the same object.
      EmoteOwnerFragmentImpl_ResponseAdapter.EmoteOwnerFragment.toJson(writer, customScalarAdapters, value.emoteOwnerFragment)
    }
  }
}
