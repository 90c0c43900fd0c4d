/*
 * Converts the whisper thread fragment between JSON and its Kotlin model.
 * WhisperThreadFragment.fromJson reads the thread's scalar fields and hands participants to
 * Participant, the messages connection to Messages (which walks edges through Edge to Node), and
 * the last read message to UserLastMessageRead. Node and UserLastMessageRead read nothing of their
 * own beyond __typename. Each rewinds the reader and passes the whole object to the message
 * fragment adapter from WhisperMessageFragmentImpl_ResponseAdapter. That rewind depends on both
 * being wrapped with obj(true), which buffers the object before it is parsed.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WhisperThreadFragmentImpl_ResponseAdapter {
  object WhisperThreadFragment : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment> {
    /**
     * A key's index in this list is its branch number in fromJson, from 0 for id through 6 for
     * isMuted.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "participants", "messages", "userLastMessageRead", "unreadMessagesCount", "isArchived", "isMuted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment {
      var id: String? = null
      var participants: List<tv.twitch.gql.fragment.WhisperThreadFragment.Participant>? = null
      var messages: tv.twitch.gql.fragment.WhisperThreadFragment.Messages? = null
      var userLastMessageRead: tv.twitch.gql.fragment.WhisperThreadFragment.UserLastMessageRead? = null
      var unreadMessagesCount: Int? = null
      var isArchived: Boolean? = null
      var isMuted: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // participants uses obj().list() with no nullable(), so it is a required list of
          // required entries. A JSON null for the list or for any participant is not accepted.
          1 -> participants = WhisperThreadFragmentImpl_ResponseAdapter.Participant.obj().list().fromJson(reader, customScalarAdapters)
          2 -> messages = WhisperThreadFragmentImpl_ResponseAdapter.Messages.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole object so that UserLastMessageRead.fromJson can rewind and
          // read it a second time. The rewind relies on that buffered reader.
          3 -> userLastMessageRead = WhisperThreadFragmentImpl_ResponseAdapter.UserLastMessageRead.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // unreadMessagesCount, isArchived and isMuted use non-null adapters and are forced with
          // !! below, so each must be present.
          4 -> unreadMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> isArchived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isMuted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, participants, unreadMessagesCount, isArchived and isMuted are required. messages and
      // userLastMessageRead may be absent and then stay null.
      return tv.twitch.gql.fragment.WhisperThreadFragment(
        id = id!!,
        participants = participants!!,
        messages = messages,
        userLastMessageRead = userLastMessageRead,
        unreadMessagesCount = unreadMessagesCount!!,
        isArchived = isArchived!!,
        isMuted = isMuted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("participants")
      WhisperThreadFragmentImpl_ResponseAdapter.Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
      writer.name("messages")
      WhisperThreadFragmentImpl_ResponseAdapter.Messages.obj().nullable().toJson(writer, customScalarAdapters, value.messages)
      writer.name("userLastMessageRead")
      WhisperThreadFragmentImpl_ResponseAdapter.UserLastMessageRead.obj(true).nullable().toJson(writer, customScalarAdapters, value.userLastMessageRead)
      writer.name("unreadMessagesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
      writer.name("isArchived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)
      writer.name("isMuted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMuted)
    }
  }

  /**
   * Reads a participant like the message sender but without badges: login, displayName and id are
   * required, and chatColor is optional.
   */
  object Participant : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment.Participant> {
    val RESPONSE_NAMES: List<String> = listOf("login", "displayName", "id", "chatColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment.Participant {
      var login: String? = null
      var displayName: String? = null
      var id: String? = null
      var chatColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.WhisperThreadFragment.Participant(
        login = login!!,
        displayName = displayName!!,
        id = id!!,
        chatColor = chatColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment.Participant,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
    }
  }

  object Messages : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment.Messages> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment.Messages {
      var edges: List<tv.twitch.gql.fragment.WhisperThreadFragment.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges is a required list of required entries. An empty array gives an empty list,
          // while a missing edges key throws at the !! below.
          0 -> edges = WhisperThreadFragmentImpl_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.WhisperThreadFragment.Messages(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment.Messages,
    ) {
      writer.name("edges")
      WhisperThreadFragmentImpl_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object UserLastMessageRead : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment.UserLastMessageRead> {
    /**
     * Only __typename is read directly. Every other key is skipped by selectName on this first
     * pass and picked up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment.UserLastMessageRead {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with the message below when the object has no __typename,
      // before any attempt to read the fragment.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the buffered reader back to the start of the same object so the fragment adapter
      // sees every key, including ones before __typename. For example, in
      // {"id":"1","__typename":"T"} the first pass already skipped id.
      reader.rewind()
      // The message adapter reads the same object again and skips __typename because it is not in
      // its names list. Its required id must therefore be present as well.
      val _whisperMessageFragment = WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.WhisperThreadFragment.UserLastMessageRead(
        __typename = __typename!!,
        whisperMessageFragment = _whisperMessageFragment
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter append its fields into the same
     * object, so the output is one flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment.UserLastMessageRead,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.toJson(writer, customScalarAdapters, value.whisperMessageFragment)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment.Edge {
      var node: tv.twitch.gql.fragment.WhisperThreadFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Like userLastMessageRead, the node needs obj(true) so the rewind in Node.fromJson
          // works. The node itself is required, so a missing node fails at the !! below.
          0 -> node = WhisperThreadFragmentImpl_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.WhisperThreadFragment.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment.Edge,
    ) {
      writer.name("node")
      WhisperThreadFragmentImpl_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Uses the same two-pass read as UserLastMessageRead: first __typename, then a rewind and the
   * message fragment adapter over the whole node.
   */
  object Node : Adapter<tv.twitch.gql.fragment.WhisperThreadFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.WhisperThreadFragment.Node {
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

      reader.rewind()
      val _whisperMessageFragment = WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.WhisperThreadFragment.Node(
        __typename = __typename!!,
        whisperMessageFragment = _whisperMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.WhisperThreadFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.toJson(writer, customScalarAdapters, value.whisperMessageFragment)
    }
  }
}
