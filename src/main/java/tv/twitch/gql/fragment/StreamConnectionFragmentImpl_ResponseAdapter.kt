/*
 * Reads and writes StreamConnectionFragment as JSON. The top adapter handles the edges array and
 * pageInfo, and each Edge reads a cursor custom scalar, a tracking ID and a node. The Node adapter
 * decides from __typename whether to parse stream data through OnStream. OnStream in turn reads
 * __typename, rewinds, and hands the same object to the StreamModelWithFreeformTagsFragment
 * adapter. These rewinds rely on the node being read through obj(true), which buffers it. Only the
 * __typename fields, the stream fragment and hasNextPage are required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import tv.twitch.gql.type.Cursor

object StreamConnectionFragmentImpl_ResponseAdapter {
  object StreamConnectionFragment : Adapter<tv.twitch.gql.fragment.StreamConnectionFragment> {
    /**
     * selectName returns indices into this list, so edges is 0 and pageInfo is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamConnectionFragment {
      var edges: List<tv.twitch.gql.fragment.StreamConnectionFragment.Edge?>? = null
      var pageInfo: tv.twitch.gql.fragment.StreamConnectionFragment.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and each edge may be null; for example "edges":[null] yields a
          // one-element list holding null.
          0 -> edges = StreamConnectionFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = StreamConnectionFragmentImpl_ResponseAdapter.PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.StreamConnectionFragment(
        edges = edges,
        pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamConnectionFragment,
    ) {
      writer.name("edges")
      StreamConnectionFragmentImpl_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      StreamConnectionFragmentImpl_ResponseAdapter.PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.StreamConnectionFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "trackingID", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamConnectionFragment.Edge {
      var cursor: String? = null
      var trackingID: String? = null
      var node: tv.twitch.gql.fragment.StreamConnectionFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Cursor is a custom scalar: the adapter registered for Cursor.type in
          // customScalarAdapters is looked up on each call and read as a String, with nullable()
          // allowing JSON null.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so Node and OnStream can rewind and read it more
          // than once.
          2 -> node = StreamConnectionFragmentImpl_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing is required here, so an empty edge object yields an Edge with all three fields
      // null.
      return tv.twitch.gql.fragment.StreamConnectionFragment.Edge(
        cursor = cursor,
        trackingID = trackingID,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamConnectionFragment.Edge,
    ) {
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("trackingID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
      writer.name("node")
      StreamConnectionFragmentImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.StreamConnectionFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamConnectionFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is absent, because the type check below needs
      // it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onStream: tv.twitch.gql.fragment.StreamConnectionFragment.OnStream? = null
      // possibleTypes("Stream").evaluate tests __typename against the listed type. For "Stream"
      // the object is read again as OnStream; for any other type onStream stays null and the
      // remaining fields are ignored.
      if (possibleTypes("Stream").evaluate(customScalarAdapters.variables(), __typename)) {
        // Rewind returns to the start of the buffered object, which the loop above has already
        // read through.
        reader.rewind()
        _onStream = StreamConnectionFragmentImpl_ResponseAdapter.OnStream.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.StreamConnectionFragment.Node(
        __typename = __typename!!,
        onStream = _onStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamConnectionFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Stream fields are written only when onStream is present, so a non-Stream node is written
      // with just __typename.
      if (value.onStream != null) {
        StreamConnectionFragmentImpl_ResponseAdapter.OnStream.toJson(writer, customScalarAdapters, value.onStream)
      }
    }
  }

  /**
   * Node calls OnStream after its type check, and OnStream reads __typename again from the rewound
   * object.
   */
  object OnStream : Adapter<tv.twitch.gql.fragment.StreamConnectionFragment.OnStream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamConnectionFragment.OnStream {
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

      // A second rewind lets the fragment adapter read the same buffered object from its start.
      reader.rewind()
      val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.StreamConnectionFragment.OnStream(
        __typename = __typename!!,
        streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamConnectionFragment.OnStream,
    ) {
      // The fragment adapter writes into the object already opened for this node, after
      // __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
    }
  }

  object PageInfo : Adapter<tv.twitch.gql.fragment.StreamConnectionFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.StreamConnectionFragment.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is the only field of PageInfo and it is required: a missing key makes !! throw
      // NullPointerException.
      return tv.twitch.gql.fragment.StreamConnectionFragment.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.StreamConnectionFragment.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
