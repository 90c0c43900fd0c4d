/*
 * Converts ChatHistoryMessageFragment trees to and from JSON with the Apollo adapter API, using
 * one nested adapter object per model type. Each fromJson walks the keys of an object its caller
 * has already opened, dispatching on the index selectName returns for its RESPONSE_NAMES, then
 * builds the model and fails on required fields that never appeared. Nested types are reached
 * through obj(), which opens and closes the child object, with nullable() and list() layered on to
 * match each field's shape. Content1 is polymorphic: it reads __typename first, then rewinds the
 * buffered object to parse the Emote-only fields. Each toJson writes its keys into an object its
 * caller has begun.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ChatHistoryMessageFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter: reads id, sentAt, content and sender, and delegates content and sender to
   * the nested adapters below.
   */
  object ChatHistoryMessageFragment : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment> {
    /**
     * selectName returns a position in this list, so the when branches below must stay in the same
     * order as these names; for example "content" is index 2 and "sender" is index 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "sentAt", "content", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment {
      // Each field starts as null, so a key that is absent from the JSON can be detected after the
      // loop ends.
      var id: String? = null
      var sentAt: String? = null
      var content: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content? = null
      var sender: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Sender? = null

      // Keys may arrive in any order. The loop ends when selectName yields an index with no
      // branch, as it does once no listed name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sentAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content = ChatHistoryMessageFragmentImpl_ResponseAdapter.Content.obj().fromJson(reader, customScalarAdapters)
          // Sender is wrapped in nullable(), so a JSON null here yields a null sender.
          3 -> sender = ChatHistoryMessageFragmentImpl_ResponseAdapter.Sender.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on id and content throws NullPointerException when the response lacked either key;
      // sentAt and sender are allowed to stay null.
      return tv.twitch.gql.fragment.ChatHistoryMessageFragment(
        id = id!!,
        sentAt = sentAt,
        content = content!!,
        sender = sender
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment,
    ) {
      // Keys are written in RESPONSE_NAMES order. The caller must have begun the enclosing JSON
      // object and must end it afterwards.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sentAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sentAt)
      writer.name("content")
      // obj() opens a child object for content and closes it after the Content adapter writes text
      // and fragments.
      ChatHistoryMessageFragmentImpl_ResponseAdapter.Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("sender")
      ChatHistoryMessageFragmentImpl_ResponseAdapter.Sender.obj().nullable().toJson(writer, customScalarAdapters, value.sender)
    }
  }

  /**
   * Reads the message body: the full text plus the list of fragments, both of them required.
   */
  object Content : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content> {
    val RESPONSE_NAMES: List<String> = listOf("text", "fragments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content {
      var text: String? = null
      var fragments: List<tv.twitch.gql.fragment.ChatHistoryMessageFragment.Fragment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj().list() reads a JSON array whose elements are objects, none of them null; an
          // empty array gives an empty list.
          1 -> fragments = ChatHistoryMessageFragmentImpl_ResponseAdapter.Fragment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if text or fragments was absent.
      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content(
        text = text!!,
        fragments = fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("fragments")
      ChatHistoryMessageFragmentImpl_ResponseAdapter.Fragment.obj().list().toJson(writer, customScalarAdapters, value.fragments)
    }
  }

  /**
   * Fragment: text is required; content is nullable and is parsed through a buffered object
   * adapter because Content1 rewinds.
   */
  object Fragment : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.Fragment> {
    val RESPONSE_NAMES: List<String> = listOf("text", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.Fragment {
      var text: String? = null
      var content: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole content object so that Content1.fromJson can call
          // reader.rewind() after reading __typename; that rewind depends on this buffering.
          1 -> content = ChatHistoryMessageFragmentImpl_ResponseAdapter.Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.Fragment(
        text = text!!,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Fragment,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("content")
      // A null content is written as a JSON null; a non-null one becomes an object holding
      // __typename and any emote fields.
      ChatHistoryMessageFragmentImpl_ResponseAdapter.Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapter for the polymorphic content object. Only __typename is listed, so the first pass
   * collects just the type name.
   */
  object Content1 : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A content object without __typename cannot be classified, so parsing stops with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onEmote: tv.twitch.gql.fragment.ChatHistoryMessageFragment.OnEmote? = null
      // possibleTypes("Emote") matches when __typename equals "Emote". For example, typename
      // "Emote" leads to emoteID, setID and token being read, while any other typename leaves
      // onEmote null.
      if (possibleTypes("Emote").evaluate(customScalarAdapters.variables(), __typename)) {
        // Rewinding goes back to the start of the same buffered object so that OnEmote can read
        // its keys, which the first pass passed over.
        reader.rewind()
        _onEmote = ChatHistoryMessageFragmentImpl_ResponseAdapter.OnEmote.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content1(
        __typename = __typename!!,
        onEmote = _onEmote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Content1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The OnEmote fields go into the same JSON object with no extra key or nesting, mirroring
      // how fromJson read them from the rewound object; non-Emote content writes only __typename.
      if (value.onEmote != null) {
        ChatHistoryMessageFragmentImpl_ResponseAdapter.OnEmote.toJson(writer, customScalarAdapters, value.onEmote)
      }
    }
  }

  /**
   * Reads the Emote-specific fields. Content1 calls it directly on the already open content
   * object, not through obj().
   */
  object OnEmote : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.OnEmote> {
    val RESPONSE_NAMES: List<String> = listOf("emoteID", "setID", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.OnEmote {
      var emoteID: String? = null
      var setID: String? = null
      var token: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emoteID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // emoteID and token are required and throw NullPointerException when absent; setID may be
      // null.
      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.OnEmote(
        emoteID = emoteID!!,
        setID = setID,
        token = token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.OnEmote,
    ) {
      writer.name("emoteID")
      StringAdapter.toJson(writer, customScalarAdapters, value.emoteID)
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * Sender: id, login and displayName are required, chatColor is nullable, and displayBadges is a
   * required list.
   */
  object Sender : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.Sender> {
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "chatColor", "displayName", "displayBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.Sender {
      var id: String? = null
      var login: String? = null
      var chatColor: String? = null
      var displayName: String? = null
      var displayBadges: List<tv.twitch.gql.fragment.ChatHistoryMessageFragment.DisplayBadge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the outside in: list() requires an array, nullable() lets
          // each element be null, and obj() parses each non-null element. So [null, {...}] gives a
          // two-element list whose first entry is null.
          4 -> displayBadges = ChatHistoryMessageFragmentImpl_ResponseAdapter.DisplayBadge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // displayBadges!! still throws when the key is missing, even though its entries may be null.
      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.Sender(
        id = id!!,
        login = login!!,
        chatColor = chatColor,
        displayName = displayName!!,
        displayBadges = displayBadges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.Sender,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("displayBadges")
      ChatHistoryMessageFragmentImpl_ResponseAdapter.DisplayBadge.obj().nullable().list().toJson(writer, customScalarAdapters, value.displayBadges)
    }
  }

  /**
   * DisplayBadge: id and version are required and setID is nullable.
   */
  object DisplayBadge : Adapter<tv.twitch.gql.fragment.ChatHistoryMessageFragment.DisplayBadge> {
    val RESPONSE_NAMES: List<String> = listOf("id", "setID", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatHistoryMessageFragment.DisplayBadge {
      var id: String? = null
      var setID: String? = null
      var version: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A badge object without id or version throws NullPointerException here.
      return tv.twitch.gql.fragment.ChatHistoryMessageFragment.DisplayBadge(
        id = id!!,
        setID = setID,
        version = version!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatHistoryMessageFragment.DisplayBadge,
    ) {
      // The write order mirrors RESPONSE_NAMES; parsing accepts any order, so the order matters
      // only for how the output reads.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }
}
