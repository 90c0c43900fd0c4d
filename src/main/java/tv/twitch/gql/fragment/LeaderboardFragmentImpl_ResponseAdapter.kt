/*
 * Converts the leaderboard fragment tree between JSON and data classes. Parsing flows from
 * LeaderboardFragment to Items, then to a list of Edge, then to a nullable Node. myPosition is
 * read separately as a nullable MyPosition. Node and MyPosition both use a two-pass read: they
 * take __typename, rewind the object buffered by obj(true), and have
 * LeaderboardItemFragmentImpl_ResponseAdapter parse the same fields. Each toJson writes the same
 * structure back, and Node and MyPosition merge the item fragment's fields into their own object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LeaderboardFragmentImpl_ResponseAdapter {
  object LeaderboardFragment : Adapter<tv.twitch.gql.fragment.LeaderboardFragment> {
    /**
     * List positions 0, 1 and 2 correspond to the when branches for id, items and myPosition.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "items", "myPosition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardFragment {
      var id: String? = null
      var items: tv.twitch.gql.fragment.LeaderboardFragment.Items? = null
      var myPosition: tv.twitch.gql.fragment.LeaderboardFragment.MyPosition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // items uses plain obj() because its adapter reads straight through and never rewinds.
          1 -> items = LeaderboardFragmentImpl_ResponseAdapter.Items.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers myPosition so MyPosition.fromJson can rewind. nullable() turns a
          // JSON null into a null field instead of a parse error.
          2 -> myPosition = LeaderboardFragmentImpl_ResponseAdapter.MyPosition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and items must both be present, or the !! throws. myPosition may be absent or null and
      // stays null in either case.
      return tv.twitch.gql.fragment.LeaderboardFragment(
        id = id!!,
        items = items!!,
        myPosition = myPosition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("items")
      LeaderboardFragmentImpl_ResponseAdapter.Items.obj().toJson(writer, customScalarAdapters, value.items)
      writer.name("myPosition")
      // A null myPosition is written as an explicit JSON null rather than being omitted.
      LeaderboardFragmentImpl_ResponseAdapter.MyPosition.obj(true).nullable().toJson(writer, customScalarAdapters, value.myPosition)
    }
  }

  /**
   * Items has a single required key, "edges", which holds the array of leaderboard edges.
   */
  object Items : Adapter<tv.twitch.gql.fragment.LeaderboardFragment.Items> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardFragment.Items {
      var edges: List<tv.twitch.gql.fragment.LeaderboardFragment.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Edge's obj() adapter to each element in order.
          // An empty array gives an empty list, while a missing "edges" key makes the !! below
          // throw.
          0 -> edges = LeaderboardFragmentImpl_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.LeaderboardFragment.Items(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardFragment.Items,
    ) {
      writer.name("edges")
      LeaderboardFragmentImpl_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge wraps one optional node, so the list length counts edges, not ranked items.
   */
  object Edge : Adapter<tv.twitch.gql.fragment.LeaderboardFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardFragment.Edge {
      var node: tv.twitch.gql.fragment.LeaderboardFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each node is buffered for Node's rewind, and a null node is allowed. For example, the
          // edges [{"node": null}, {"node": {…}}] give Edge(null) followed by Edge(Node(…)).
          0 -> node = LeaderboardFragmentImpl_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // node is optional, so an edge with no "node" key is built with node = null and does not
      // throw.
      return tv.twitch.gql.fragment.LeaderboardFragment.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardFragment.Edge,
    ) {
      writer.name("node")
      LeaderboardFragmentImpl_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node combines a __typename with the item fragment that is read from that same object.
   */
  object Node : Adapter<tv.twitch.gql.fragment.LeaderboardFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node object without __typename throws an IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind goes back to the start of the buffered node so the item adapter sees rank,
      // score and user, which the loop above skipped.
      reader.rewind()
      val _leaderboardItemFragment = LeaderboardItemFragmentImpl_ResponseAdapter.LeaderboardItemFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.LeaderboardFragment.Node(
        __typename = __typename!!,
        leaderboardItemFragment = _leaderboardItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The item fragment's rank, score and user are written into the node object right after
      // __typename.
      LeaderboardItemFragmentImpl_ResponseAdapter.LeaderboardItemFragment.toJson(writer, customScalarAdapters, value.leaderboardItemFragment)
    }
  }

  /**
   * MyPosition follows the same two-pass read as Node but is reached only through the myPosition
   * field.
   */
  object MyPosition : Adapter<tv.twitch.gql.fragment.LeaderboardFragment.MyPosition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardFragment.MyPosition {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The position object must carry __typename, or parsing stops here with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      // This call relies on obj(true) at the myPosition call site. Without that buffering, the
      // rewind above could not replay the fields.
      val _leaderboardItemFragment = LeaderboardItemFragmentImpl_ResponseAdapter.LeaderboardItemFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.LeaderboardFragment.MyPosition(
        __typename = __typename!!,
        leaderboardItemFragment = _leaderboardItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardFragment.MyPosition,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // toJson writes __typename first and then the item fragment's fields into the same open
      // position object.
      LeaderboardItemFragmentImpl_ResponseAdapter.LeaderboardItemFragment.toJson(writer, customScalarAdapters, value.leaderboardItemFragment)
    }
  }
}
