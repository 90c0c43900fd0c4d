/*
 * Converts the whisper message fragment between JSON and its Kotlin model, with one adapter object
 * for each nested object type: the message, its sender, the sender's badges, its content and the
 * content's emotes. Reading starts at WhisperMessageFragment.fromJson, which hands the from and
 * content sub-objects to From and Content through obj() wrappers. Those adapters in turn hand list
 * items to DisplayBadge and Emote. Writing walks the same tree through toJson. No adapter keeps
 * state between calls: each fromJson gathers fields into local variables and builds the model once
 * the object's keys run out.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ReportContentType
import tv.twitch.gql.type.adapter.ReportContentType_ResponseAdapter

object WhisperMessageFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the message's fields inside an object that is already open. It never begins
   * or ends the object itself; that is left to an obj() wrapper, or to the thread adapters that
   * call it after reading __typename.
   */
  object WhisperMessageFragment : Adapter<tv.twitch.gql.fragment.WhisperMessageFragment> {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson: 0 is id and 3 is content.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "from", "sentAt", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperMessageFragment {
      var id: String? = null
      var from: tv.twitch.gql.fragment.WhisperMessageFragment.From? = null
      var sentAt: String? = null
      var content: tv.twitch.gql.fragment.WhisperMessageFragment.Content? = null

      while (true) {
        // Each recognised key yields its index, and the reader skips unknown keys. Any other
        // result, reached at the end of the object, breaks the loop. A repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around From.fromJson, and nullable() turns a
          // JSON null into a null sender without calling From.
          1 -> from = WhisperMessageFragmentImpl_ResponseAdapter.From.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> sentAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = WhisperMessageFragmentImpl_ResponseAdapter.Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced with !!, so a message without an id throws a NullPointerException here.
      // from, sentAt and content stay null when missing.
      return tv.twitch.gql.fragment.WhisperMessageFragment(
        id = id!!,
        from = from,
        sentAt = sentAt,
        content = content
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order into an object the caller has already begun.
     * Null values go out as JSON null instead of being omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperMessageFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("from")
      WhisperMessageFragmentImpl_ResponseAdapter.From.obj().nullable().toJson(writer, customScalarAdapters, value.from)
      writer.name("sentAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sentAt)
      writer.name("content")
      WhisperMessageFragmentImpl_ResponseAdapter.Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object From : Adapter<tv.twitch.gql.fragment.WhisperMessageFragment.From> {
    val RESPONSE_NAMES: List<String> = listOf("login", "displayName", "id", "chatColor", "displayBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperMessageFragment.From {
      var login: String? = null
      var displayName: String? = null
      var id: String? = null
      var chatColor: String? = null
      var displayBadges: List<tv.twitch.gql.fragment.WhisperMessageFragment.DisplayBadge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits inside list(), so each badge may be null but the list itself may not.
          // For example, [null, {...}] reads as two entries with a null first one, while a missing
          // list fails at the !! below.
          4 -> displayBadges = WhisperMessageFragmentImpl_ResponseAdapter.DisplayBadge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login, displayName, id and displayBadges are required here; only chatColor may be absent.
      return tv.twitch.gql.fragment.WhisperMessageFragment.From(
        login = login!!,
        displayName = displayName!!,
        id = id!!,
        chatColor = chatColor,
        displayBadges = displayBadges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperMessageFragment.From,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
      writer.name("displayBadges")
      WhisperMessageFragmentImpl_ResponseAdapter.DisplayBadge.obj().nullable().list().toJson(writer, customScalarAdapters, value.displayBadges)
    }
  }

  /**
   * Reads one badge: setID may be null, while version is required and forced with !! when the
   * badge is built.
   */
  object DisplayBadge : Adapter<tv.twitch.gql.fragment.WhisperMessageFragment.DisplayBadge> {
    val RESPONSE_NAMES: List<String> = listOf("setID", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperMessageFragment.DisplayBadge {
      var setID: String? = null
      var version: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.WhisperMessageFragment.DisplayBadge(
        setID = setID,
        version = version!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperMessageFragment.DisplayBadge,
    ) {
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }

  object Content : Adapter<tv.twitch.gql.fragment.WhisperMessageFragment.Content> {
    val RESPONSE_NAMES: List<String> = listOf("content", "emotes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperMessageFragment.Content {
      var content: String? = null
      var emotes: List<tv.twitch.gql.fragment.WhisperMessageFragment.Emote?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike displayBadges, an extra outer nullable() lets the whole emote list be null or
          // missing, as well as any entry in it; content stays required.
          1 -> emotes = WhisperMessageFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.WhisperMessageFragment.Content(
        content = content!!,
        emotes = emotes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperMessageFragment.Content,
    ) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("emotes")
      WhisperMessageFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
    }
  }

  object Emote : Adapter<tv.twitch.gql.fragment.WhisperMessageFragment.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("emoteID", "from", "id", "setID", "to")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperMessageFragment.Emote {
      var emoteID: String? = null
      var from: Int? = null
      var id: String? = null
      var setID: String? = null
      var to: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emoteID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> from = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> to = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Of the five emote fields only id is required. emoteID, setID and the from and to integers
      // stay null when missing, so the model may hold partly filled emotes.
      return tv.twitch.gql.fragment.WhisperMessageFragment.Emote(
        emoteID = emoteID,
        from = from,
        id = id!!,
        setID = setID,
        to = to
      )
    }

    /**
     * Null integers are written as JSON null through NullableIntAdapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperMessageFragment.Emote,
    ) {
      writer.name("emoteID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emoteID)
      writer.name("from")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("to")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  }
}
