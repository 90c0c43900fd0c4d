/*
 * Converts VideoConnectionFragment between Apollo's JsonReader/JsonWriter and its data classes,
 * with one nested adapter object per class. Parsing runs top-down: the connection adapter hands
 * each element of edges to Edge, Edge hands its node to Node, and Node rereads that same buffered
 * object with VodModelFragment's adapter when the typename matches. Each fromJson expects the
 * reader to be inside its object already, and each toJson writes only fields. The caller, or the
 * obj() wrapper used for nested adapters, opens and closes the object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.Cursor

object VideoConnectionFragmentImpl_ResponseAdapter {
  object VideoConnectionFragment : Adapter<tv.twitch.gql.fragment.VideoConnectionFragment> {
    /**
     * A name's position in this list is the value selectName returns, so 0 means edges and 1 means
     * pageInfo. If this list is reordered, the when branches below must be renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoConnectionFragment {
      var edges: List<tv.twitch.gql.fragment.VideoConnectionFragment.Edge>? = null
      var pageInfo: tv.twitch.gql.fragment.VideoConnectionFragment.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for edges gives a null list. The elements themselves are not nullable, and
          // Edge parses each one as an object.
          0 -> edges = VideoConnectionFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = VideoConnectionFragmentImpl_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo is required. If the JSON had no pageInfo field, the !! throws a
      // NullPointerException instead of building a half-filled fragment.
      return tv.twitch.gql.fragment.VideoConnectionFragment(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    /**
     * Both keys are written every time, in RESPONSE_NAMES order. A null edges list is written as
     * JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoConnectionFragment,
    ) {
      writer.name("edges")
      VideoConnectionFragmentImpl_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      VideoConnectionFragmentImpl_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<tv.twitch.gql.fragment.VideoConnectionFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoConnectionFragment.Edge {
      var node: tv.twitch.gql.fragment.VideoConnectionFragment.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node is wrapped with obj(true) so the node object is buffered. Node.fromJson calls
          // reader.rewind(), and it can only reread the object because it is buffered.
          0 -> node = VideoConnectionFragmentImpl_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // cursor is the custom scalar Cursor. It is read through the adapter registered for
          // Cursor.type in customScalarAdapters and is typed as String. It is required, so a
          // missing cursor fails at the !! below.
          1 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoConnectionFragment.Edge(
        node = node,
        cursor = cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoConnectionFragment.Edge,
    ) {
      writer.name("node")
      VideoConnectionFragmentImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<tv.twitch.gql.fragment.VideoConnectionFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoConnectionFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with an IllegalStateException, because the fragment
      // choice below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _vodModelFragment: tv.twitch.gql.fragment.VodModelFragment? = null
      // possibleTypes("Video") matches only that one name. For __typename "Video" the fragment is
      // parsed; any other name leaves vodModelFragment null and skips the second pass.
      if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        // rewind goes back to the start of this node object so the fragment adapter sees all of
        // its fields from the beginning, not just what follows __typename.
        reader.rewind()
        _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.VideoConnectionFragment.Node(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoConnectionFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into this same object right after __typename, with no
      // key of their own, and only when a fragment was parsed.
      if (value.vodModelFragment != null) {
        VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
      }
    }
  }

  object PageInfo : Adapter<tv.twitch.gql.fragment.VideoConnectionFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoConnectionFragment.PageInfo {
      var hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage is a required Boolean, so a missing field throws at the !! here.
      return tv.twitch.gql.fragment.VideoConnectionFragment.PageInfo(
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoConnectionFragment.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
