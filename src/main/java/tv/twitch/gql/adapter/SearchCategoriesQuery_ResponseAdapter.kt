/*
 * Parses and writes the JSON response of SearchCategoriesQuery, a paginated result. Data holds
 * optional searchCategories, which contains an optional list of Edge and a required PageInfo. Each
 * Edge pairs a required Cursor scalar with a Node, and the Node is buffered so its __typename can
 * be checked before the GameModelFragment adapter reparses it. PageInfo's hasNextPage tells
 * whether more results follow. Each fromJson loops over field names until selectName gives no
 * listed index, and each toJson writes the fields back in the same order.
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
import tv.twitch.gql.SearchCategoriesQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object SearchCategoriesQuery_ResponseAdapter {
  object Data : Adapter<SearchCategoriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("searchCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoriesQuery.Data {
      var searchCategories: SearchCategoriesQuery.SearchCategories? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null searchCategories leaves the field null in Data.
          0 -> searchCategories = SearchCategoriesQuery_ResponseAdapter.SearchCategories.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SearchCategoriesQuery.Data(
        searchCategories = searchCategories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoriesQuery.Data,
    ) {
      writer.name("searchCategories")
      SearchCategoriesQuery_ResponseAdapter.SearchCategories.obj().nullable().toJson(writer, customScalarAdapters, value.searchCategories)
    }
  }

  object SearchCategories : Adapter<SearchCategoriesQuery.SearchCategories> {
    /**
     * Index 0 is edges and index 1 is pageInfo; this list must stay in step with the when
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoriesQuery.SearchCategories {
      var edges: List<SearchCategoriesQuery.Edge>? = null
      var pageInfo: SearchCategoriesQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The edge list may be null, but its elements have no nullable() wrapper, so each must
          // be an object.
          0 -> edges = SearchCategoriesQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo has no nullable() wrapper, and the !! below throws NullPointerException if
          // the field never appears.
          1 -> pageInfo = SearchCategoriesQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only pageInfo is forced non-null, so a result with no edges still parses as long as
      // pageInfo is present.
      return SearchCategoriesQuery.SearchCategories(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoriesQuery.SearchCategories,
    ) {
      writer.name("edges")
      SearchCategoriesQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      SearchCategoriesQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<SearchCategoriesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoriesQuery.Edge {
      var cursor: String? = null
      var node: SearchCategoriesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is read with the adapter registered in customScalarAdapters for the Cursor
          // scalar, typed as String. With no nullable() wrapper, it is required.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node so that Node.fromJson can rewind and read it again for the
          // fragment.
          1 -> node = SearchCategoriesQuery_ResponseAdapter.Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing cursor or node throws NullPointerException at these !! checks.
      return SearchCategoriesQuery.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoriesQuery.Edge,
    ) {
      writer.name("cursor")
      // Uses the same Cursor scalar adapter as fromJson, so the value is written in the format
      // that scalar defines.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      SearchCategoriesQuery_ResponseAdapter.Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SearchCategoriesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoriesQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails with IllegalStateException before any fragment parsing.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered node, so the GameModelFragment adapter reads every
      // field.
      reader.rewind()
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      return SearchCategoriesQuery.Node(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoriesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the node object after __typename, giving the flat layout
      // that fromJson reads.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }

  object PageInfo : Adapter<SearchCategoriesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoriesQuery.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is used without nullable(), so hasNextPage must be a JSON boolean.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent hasNextPage throws NullPointerException here.
      return SearchCategoriesQuery.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoriesQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      // Always writes a JSON boolean, because hasNextPage is non-null in the model.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
