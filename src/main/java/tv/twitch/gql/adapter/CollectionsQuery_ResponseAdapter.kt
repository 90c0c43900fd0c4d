/*
 * Maps the CollectionsQuery response along Data → User → Collections. Collections holds a PageInfo
 * and a list of Edge, and each Edge holds a cursor and a Node. user and collections are optional.
 * pageInfo, edges, hasNextPage and node are required, and !! throws NullPointerException when one
 * of them is absent. Node reads __typename from a buffered object, rewinds and parses the same
 * object with the CollectionModelFragment adapter. Cursor values are read and written by whatever
 * adapter customScalarAdapters supplies for Cursor.type.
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
import tv.twitch.gql.CollectionsQuery
import tv.twitch.gql.fragment.CollectionModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object CollectionsQuery_ResponseAdapter {
  object Data : Adapter<CollectionsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.Data {
      var _user: CollectionsQuery.User? = null

      // The labeled break leaves the while loop as soon as selectName returns anything other than
      // 0.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CollectionsQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CollectionsQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("collections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.User {
      var _collections: CollectionsQuery.Collections? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _collections = Collections.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CollectionsQuery.User(
        collections = _collections
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.User,
    ) {
      writer.name("collections")
      Collections.obj().nullable().toJson(writer, customScalarAdapters, value.collections)
    }
  }

  object Collections : Adapter<CollectionsQuery.Collections> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.Collections {
      var _pageInfo: CollectionsQuery.PageInfo? = null
      var _edges: List<CollectionsQuery.Edge?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // The wrapper order matters: obj().nullable().list() makes the array itself required but
          // lets each element be null, which is why the type is List<Edge?>. This is the reverse
          // of the list().nullable() order in the other adapters.
          1 -> _edges = Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // pageInfo and edges are required; if either key is missing, !! throws NullPointerException.
      // An empty edges array is accepted and gives an empty list.
      return CollectionsQuery.Collections(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.Collections,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<CollectionsQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.PageInfo {
      var _hasNextPage: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage has no nullable() wrapper, and !! below rejects a missing key.
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CollectionsQuery.PageInfo(
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  object Edge : Adapter<CollectionsQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.Edge {
      var _cursor: String? = null
      var _node: CollectionsQuery.Node? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is decoded as a String by the adapter that customScalarAdapters supplies
          // for Cursor.type. nullable() turns a JSON null cursor into null.
          0 -> _cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          // node is buffered with obj(true) so Node.fromJson can rewind. It has no nullable()
          // wrapper, and !! below rejects a missing node.
          1 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CollectionsQuery.Edge(
        cursor = _cursor,
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.Edge,
    ) {
      writer.name("cursor")
      // The same Cursor.type adapter writes the cursor, and a null cursor is written as JSON null.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<CollectionsQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionsQuery.Node {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // check also smart-casts __typename to String, so it is passed below without the !! that the
      // other adapters use.
      check(__typename != null) { "__typename was not found" }

      // Rewinds to the start of the buffered node so CollectionModelFragment parses it from its
      // first field.
      reader.rewind()
      val collectionModelFragment =
          CollectionModelFragmentImpl_ResponseAdapter.CollectionModelFragment.fromJson(reader, customScalarAdapters)

      return CollectionsQuery.Node(
        __typename = __typename,
        collectionModelFragment = collectionModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same node object, with no nested object
      // between them.
      CollectionModelFragmentImpl_ResponseAdapter.CollectionModelFragment.toJson(writer, customScalarAdapters, value.collectionModelFragment)
    }
  }
}
