/*
 * Maps the JSON response of SearchForHostingListQuery onto nested models and back. Control runs
 * from Data to SearchUsers, then to each Edge, then to its Node. Data and SearchUsers hold
 * optional values, and Edge requires its node. Node reads __typename, rewinds its buffered object
 * and passes it to AutohostChannelFragmentImpl_ResponseAdapter for the channel fragment. Each
 * fromJson loops over selectName until no listed key remains, so key order in the JSON does not
 * matter, while toJson always writes keys in one fixed order.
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
import tv.twitch.gql.SearchForHostingListQuery
import tv.twitch.gql.fragment.AutohostChannelFragmentImpl_ResponseAdapter

object SearchForHostingListQuery_ResponseAdapter {
  object Data : Adapter<SearchForHostingListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForHostingListQuery.Data {
      var searchUsers: SearchForHostingListQuery.SearchUsers? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing searchUsers key and a JSON null both leave searchUsers null. Plain obj() is
          // enough because SearchUsers never rewinds.
          0 -> searchUsers = SearchForHostingListQuery_ResponseAdapter.SearchUsers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForHostingListQuery.Data(
        searchUsers = searchUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForHostingListQuery.Data,
    ) {
      writer.name("searchUsers")
      SearchForHostingListQuery_ResponseAdapter.SearchUsers.obj().nullable().toJson(writer, customScalarAdapters, value.searchUsers)
    }
  }

  object SearchUsers : Adapter<SearchForHostingListQuery.SearchUsers> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForHostingListQuery.SearchUsers {
      var edges: List<SearchForHostingListQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edges arrive as an optional array. An empty array yields an empty list, while a null
          // or absent array yields null.
          0 -> edges = SearchForHostingListQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchForHostingListQuery.SearchUsers(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForHostingListQuery.SearchUsers,
    ) {
      writer.name("edges")
      SearchForHostingListQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<SearchForHostingListQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForHostingListQuery.Edge {
      var node: SearchForHostingListQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node is read through obj(true) because its fromJson rewinds the object, and only a
          // buffered object can be replayed.
          0 -> node = SearchForHostingListQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // node is required. If the key is absent, the !! throws NullPointerException. A JSON null
      // also fails, inside the object adapter, since there is no nullable() wrapper.
      return SearchForHostingListQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForHostingListQuery.Edge,
    ) {
      writer.name("node")
      SearchForHostingListQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchForHostingListQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchForHostingListQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename is rejected with IllegalStateException, which also aborts the
      // enclosing edge and list.
      check(__typename != null) {
        "__typename was not found"
      }

      // The reader goes back to the start of this node so that the fragment adapter reads the same
      // fields from the beginning.
      reader.rewind()
      val _autohostChannelFragment = AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.fromJson(reader, customScalarAdapters)

      return SearchForHostingListQuery.Node(
        __typename = __typename!!,
        autohostChannelFragment = _autohostChannelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchForHostingListQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object, so the output has one flat
      // object per node.
      AutohostChannelFragmentImpl_ResponseAdapter.AutohostChannelFragment.toJson(writer, customScalarAdapters, value.autohostChannelFragment)
    }
  }
}
