/*
 * Parses and re-emits the data of a user search, nested as Data, then searchUsers, then edges,
 * then node. Data and SearchUsers accept null or absent objects and arrays, while each Edge
 * requires its node. Node reads __typename, then rewinds its buffered object so the channel
 * fragment adapter can read the same fields, which is why Edge wraps Node with obj(true).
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
import tv.twitch.gql.SearchUserQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter

object SearchUserQuery_ResponseAdapter {
  object Data : Adapter<SearchUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchUsers")

    /**
     * selectName returns -1 once no listed field remains, ending the loop; an absent searchUsers
     * stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUserQuery.Data {
      var searchUsers: SearchUserQuery.SearchUsers? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchUsers = SearchUserQuery_ResponseAdapter.SearchUsers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchUserQuery.Data(
        searchUsers = searchUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchUserQuery.Data,
    ) {
      // A null searchUsers is written as a JSON null under its key, handled by the nullable()
      // wrapper.
      writer.name("searchUsers")
      SearchUserQuery_ResponseAdapter.SearchUsers.obj().nullable().toJson(writer, customScalarAdapters, value.searchUsers)
    }
  }

  object SearchUsers : Adapter<SearchUserQuery.SearchUsers> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUserQuery.SearchUsers {
      var edges: List<SearchUserQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edges may be JSON null, giving a null list; an empty array gives an empty list.
          0 -> edges = SearchUserQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchUserQuery.SearchUsers(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchUserQuery.SearchUsers,
    ) {
      writer.name("edges")
      SearchUserQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<SearchUserQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUserQuery.Edge {
      var node: SearchUserQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which Node.fromJson needs for its rewind.
          0 -> node = SearchUserQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing node throws NullPointerException here, since each edge must carry one.
      return SearchUserQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchUserQuery.Edge,
    ) {
      writer.name("node")
      // Writing goes through the same obj(true) wrapper as reading.
      SearchUserQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchUserQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUserQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the node is rejected with IllegalStateException before the fragment is
      // parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Going back to the node's start lets ChannelModelFragment read all of its fields from the
      // same object, wherever __typename appeared.
      reader.rewind()
      val _channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return SearchUserQuery.Node(
        __typename = __typename!!,
        channelModelFragment = _channelModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchUserQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are merged into the node object after __typename rather than nested
      // under a key.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }
}
