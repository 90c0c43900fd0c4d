/*
 * Converts UserModChatLogsQuery responses along the path Data, Channel, Self, ModChatLogs, Edge
 * and Node, where Node can be one of several concrete types. Node first reads only __typename,
 * then tests it against each fragment's possible types. For each match it rewinds the object and
 * parses it again with that fragment's adapter. Edge wraps Node in obj(true) so that this rewind
 * has a buffer to replay. Serialization writes __typename and then the fields of whichever
 * fragment models are non-null into the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.UserModChatLogsQuery
import tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ChatHistoryMessageFragmentImpl_ResponseAdapter

object UserModChatLogsQuery_ResponseAdapter {
  object Data : Adapter<UserModChatLogsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.Data {
      var channel: UserModChatLogsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = UserModChatLogsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserModChatLogsQuery.Data(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.Data,
    ) {
      writer.name("channel")
      UserModChatLogsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<UserModChatLogsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.Channel {
      // id is required; a Channel object without an "id" key fails on id!! with
      // NullPointerException.
      var id: String? = null
      var self: UserModChatLogsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // self is optional and stays null when absent or JSON null.
          1 -> self = UserModChatLogsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserModChatLogsQuery.Channel(
        id = id!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("self")
      UserModChatLogsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<UserModChatLogsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("modChatLogs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.Self {
      var modChatLogs: UserModChatLogsQuery.ModChatLogs? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> modChatLogs = UserModChatLogsQuery_ResponseAdapter.ModChatLogs.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserModChatLogsQuery.Self(
        modChatLogs = modChatLogs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.Self,
    ) {
      writer.name("modChatLogs")
      UserModChatLogsQuery_ResponseAdapter.ModChatLogs.obj().nullable().toJson(writer, customScalarAdapters, value.modChatLogs)
    }
  }

  object ModChatLogs : Adapter<UserModChatLogsQuery.ModChatLogs> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.ModChatLogs {
      var edges: List<UserModChatLogsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges is a list with no nullable(), so a missing "edges" key makes edges!! throw, and
          // a null element fails the item adapter. An empty list is accepted.
          0 -> edges = UserModChatLogsQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserModChatLogsQuery.ModChatLogs(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.ModChatLogs,
    ) {
      writer.name("edges")
      // The edges key is always written, as an array of Edge objects.
      UserModChatLogsQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<UserModChatLogsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.Edge {
      var node: UserModChatLogsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node object so that Node.fromJson can rewind to parse its
          // fragments.
          0 -> node = UserModChatLogsQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserModChatLogsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.Edge,
    ) {
      writer.name("node")
      UserModChatLogsQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<UserModChatLogsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserModChatLogsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read in this pass; the fragment fields are skipped and read again
          // after rewinding.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with IllegalStateException before any fragment is
      // tried.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment stays null unless the typename matches.
      var _autoModCaughtChatHistoryMessageFragment: tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment? = null
      // possibleTypes yields a condition that is true only when __typename is among the listed
      // names. For example, "AutoModCaughtMessage" takes this branch, "ModLogsMessage" takes the
      // next one, and any other typename leaves both fragments null, so the Node carries only its
      // typename.
      if (possibleTypes("AutoModCaughtMessage").evaluate(customScalarAdapters.variables(), __typename)) {
        // The loop above consumed the object, so the reader must go back to its start before the
        // fragment adapter reads it.
        reader.rewind()
        _autoModCaughtChatHistoryMessageFragment = AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter.AutoModCaughtChatHistoryMessageFragment.fromJson(reader, customScalarAdapters)
      }

      var _chatHistoryMessageFragment: tv.twitch.gql.fragment.ChatHistoryMessageFragment? = null
      // This is a separate if rather than an else, so each fragment is tested on its own. With
      // these single-name sets, at most one of them can match.
      if (possibleTypes("ModLogsMessage").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _chatHistoryMessageFragment = ChatHistoryMessageFragmentImpl_ResponseAdapter.ChatHistoryMessageFragment.fromJson(reader, customScalarAdapters)
      }

      return UserModChatLogsQuery.Node(
        __typename = __typename!!,
        autoModCaughtChatHistoryMessageFragment = _autoModCaughtChatHistoryMessageFragment,
        chatHistoryMessageFragment = _chatHistoryMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserModChatLogsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null fragments are skipped, so only the matched fragment's fields follow __typename. An
      // unmatched type writes just __typename.
      if (value.autoModCaughtChatHistoryMessageFragment != null) {
        AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter.AutoModCaughtChatHistoryMessageFragment.toJson(writer, customScalarAdapters, value.autoModCaughtChatHistoryMessageFragment)
      }

      if (value.chatHistoryMessageFragment != null) {
        ChatHistoryMessageFragmentImpl_ResponseAdapter.ChatHistoryMessageFragment.toJson(writer, customScalarAdapters, value.chatHistoryMessageFragment)
      }
    }
  }
}
