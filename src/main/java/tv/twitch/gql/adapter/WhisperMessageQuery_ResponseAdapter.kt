/*
 * Decodes the whisper message query response, where Data holds an optional whisperThread. The
 * thread holds a page of messages and the user's last read message. Messages has a required list
 * of edges and a required pageInfo; each edge carries a node and a cursor, read through whatever
 * adapter customScalarAdapters supplies for the Cursor scalar. Node and UserLastMessageRead both
 * read __typename, rewind the buffered object and hand it to the WhisperMessageFragment adapter,
 * so both must arrive through obj(true). Each toJson writes its named fields in RESPONSE_NAMES
 * order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.WhisperMessageQuery
import tv.twitch.gql.fragment.WhisperMessageFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object WhisperMessageQuery_ResponseAdapter {
  object Data : Adapter<WhisperMessageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("whisperThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.Data {
      var whisperThread: WhisperMessageQuery.WhisperThread? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing thread leaves Data.whisperThread null.
          0 -> whisperThread = WhisperMessageQuery_ResponseAdapter.WhisperThread.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperMessageQuery.Data(
        whisperThread = whisperThread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.Data,
    ) {
      writer.name("whisperThread")
      WhisperMessageQuery_ResponseAdapter.WhisperThread.obj().nullable().toJson(writer, customScalarAdapters, value.whisperThread)
    }
  }

  object WhisperThread : Adapter<WhisperMessageQuery.WhisperThread> {
    val RESPONSE_NAMES: List<String> = listOf("messages", "userLastMessageRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.WhisperThread {
      var messages: WhisperMessageQuery.Messages? = null
      var userLastMessageRead: WhisperMessageQuery.UserLastMessageRead? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> messages = WhisperMessageQuery_ResponseAdapter.Messages.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so UserLastMessageRead can rewind and reparse it as a
          // fragment. nullable() allows a thread with no last read message.
          1 -> userLastMessageRead = WhisperMessageQuery_ResponseAdapter.UserLastMessageRead.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperMessageQuery.WhisperThread(
        messages = messages,
        userLastMessageRead = userLastMessageRead
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.WhisperThread,
    ) {
      writer.name("messages")
      WhisperMessageQuery_ResponseAdapter.Messages.obj().nullable().toJson(writer, customScalarAdapters, value.messages)
      writer.name("userLastMessageRead")
      // A missing last read message is written as an explicit JSON null.
      WhisperMessageQuery_ResponseAdapter.UserLastMessageRead.obj(true).nullable().toJson(writer, customScalarAdapters, value.userLastMessageRead)
    }
  }

  object Messages : Adapter<WhisperMessageQuery.Messages> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.Messages {
      var edges: List<WhisperMessageQuery.Edge>? = null
      var pageInfo: WhisperMessageQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element with the Edge adapter. An empty
          // array gives an empty list, while a missing key fails at edges!! below.
          0 -> edges = WhisperMessageQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = WhisperMessageQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both edges and pageInfo are required; a messages object lacking either throws
      // NullPointerException at !!.
      return WhisperMessageQuery.Messages(
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.Messages,
    ) {
      writer.name("edges")
      WhisperMessageQuery_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      WhisperMessageQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<WhisperMessageQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.Edge {
      var node: WhisperMessageQuery.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each node is buffered with obj(true) because Node.fromJson rewinds to parse the
          // message fragment.
          0 -> node = WhisperMessageQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          // Cursor is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // Cursor.type and must yield a String.
          1 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An edge needs both node and cursor; if either is missing, NullPointerException is thrown.
      return WhisperMessageQuery.Edge(
        node = node!!,
        cursor = cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.Edge,
    ) {
      writer.name("node")
      WhisperMessageQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      // The cursor is written through the same registered adapter used for reading, keeping both
      // directions consistent.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<WhisperMessageQuery.Node> {
    /**
     * Only __typename is listed here; the fragment adapter reads the rest after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the node has no __typename, before the fragment is
      // parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered node so WhisperMessageFragment sees all of its
      // fields. This needs the obj(true) wrapper that Edge applies.
      reader.rewind()
      val _whisperMessageFragment = WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.fromJson(reader, customScalarAdapters)

      return WhisperMessageQuery.Node(
        __typename = __typename!!,
        whisperMessageFragment = _whisperMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are merged into the node object after __typename rather than nested
      // under their own key.
      WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.toJson(writer, customScalarAdapters, value.whisperMessageFragment)
    }
  }

  object PageInfo : Adapter<WhisperMessageQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage is read as a JSON boolean and is the only pagination field this query
          // reads.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A pageInfo object without hasNextPage throws NullPointerException at !!.
      return WhisperMessageQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object UserLastMessageRead : Adapter<WhisperMessageQuery.UserLastMessageRead> {
    /**
     * Same shape as Node: __typename first, then the whole object is replayed into the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery.UserLastMessageRead {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same __typename check as in Node, raised as IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Depends on the obj(true) wrapper that WhisperThread applies to this adapter.
      reader.rewind()
      val _whisperMessageFragment = WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.fromJson(reader, customScalarAdapters)

      return WhisperMessageQuery.UserLastMessageRead(
        __typename = __typename!!,
        whisperMessageFragment = _whisperMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperMessageQuery.UserLastMessageRead,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written into the same object as __typename, mirroring the rewind-based read.
      WhisperMessageFragmentImpl_ResponseAdapter.WhisperMessageFragment.toJson(writer, customScalarAdapters, value.whisperMessageFragment)
    }
  }
}
