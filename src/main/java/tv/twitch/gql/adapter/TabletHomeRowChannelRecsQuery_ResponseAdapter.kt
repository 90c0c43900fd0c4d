/*
 * Maps the JSON response of the tablet home-row recommendations query to its model tree and back.
 * Data splits into two branches. One runs recommendedStreams → Edge → Node, where Node carries a
 * stream fragment. The other runs currentUser → ViewedVideos → Edge1 → Node1, where Node1 carries
 * a video fragment. Node and Node1 first read only __typename, then rewind the object so a
 * fragment adapter can read it again; this works only because their callers wrap them with
 * obj(true). toJson walks the same tree and writes every name, even when the value is null.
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
import tv.twitch.gql.TabletHomeRowChannelRecsQuery
import tv.twitch.gql.fragment.StreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter

object TabletHomeRowChannelRecsQuery_ResponseAdapter {
  object Data : Adapter<TabletHomeRowChannelRecsQuery.Data> {
    /**
     * The order of this list matters, because the when branches below match selectName's result by
     * position: 0 is recommendedStreams and 1 is currentUser.
     */
    val RESPONSE_NAMES: List<String> = listOf("recommendedStreams", "currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.Data {
      var recommendedStreams: TabletHomeRowChannelRecsQuery.RecommendedStreams? = null
      var currentUser: TabletHomeRowChannelRecsQuery.CurrentUser? = null

      // The loop runs until selectName finds no more listed keys. Keys may arrive in any order,
      // and keys that are not listed are skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendedStreams = TabletHomeRowChannelRecsQuery_ResponseAdapter.RecommendedStreams.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> currentUser = TabletHomeRowChannelRecsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either branch may be null, either because its key was missing or because the response sent
      // null.
      return TabletHomeRowChannelRecsQuery.Data(
        recommendedStreams = recommendedStreams,
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.Data,
    ) {
      writer.name("recommendedStreams")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.RecommendedStreams.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedStreams)
      writer.name("currentUser")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  /**
   * Reads the recommendedStreams object, whose only field read here is its list of edges.
   */
  object RecommendedStreams : Adapter<TabletHomeRowChannelRecsQuery.RecommendedStreams> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.RecommendedStreams {
      var edges: List<TabletHomeRowChannelRecsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but each element goes through a non-nullable object
          // adapter, so a null element inside the array is not accepted.
          0 -> edges = TabletHomeRowChannelRecsQuery_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TabletHomeRowChannelRecsQuery.RecommendedStreams(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.RecommendedStreams,
    ) {
      writer.name("edges")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * An edge pairs an optional node with a required trackingID string.
   */
  object Edge : Adapter<TabletHomeRowChannelRecsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "trackingID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.Edge {
      var node: TabletHomeRowChannelRecsQuery.Node? = null
      var trackingID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can rewind and read it a
          // second time.
          0 -> node = TabletHomeRowChannelRecsQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TabletHomeRowChannelRecsQuery.Edge(
        node = node,
        trackingID = trackingID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.Edge,
    ) {
      writer.name("node")
      // The same buffered, nullable wrapping is used for writing so the shape matches what
      // fromJson expects.
      TabletHomeRowChannelRecsQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("trackingID")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)
    }
  }

  object Node : Adapter<TabletHomeRowChannelRecsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the node in two passes. The first pass picks out __typename and skips every other key.
     * The second pass, after the rewind, hands the whole object to the stream fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename is rejected here with an IllegalStateException before any
      // fragment parsing.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass has consumed the object, so rewind moves the buffered reader back to its
      // start, letting the fragment adapter see every field, including those the loop skipped.
      reader.rewind()
      val _streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader, customScalarAdapters)

      return TabletHomeRowChannelRecsQuery.Node(
        __typename = __typename!!,
        streamModelFragment = _streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields go into the same open object right
      // after __typename, giving one flat object.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer, customScalarAdapters, value.streamModelFragment)
    }
  }

  /**
   * Reads the currentUser object, whose only field read here is viewedVideos.
   */
  object CurrentUser : Adapter<TabletHomeRowChannelRecsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("viewedVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.CurrentUser {
      var viewedVideos: TabletHomeRowChannelRecsQuery.ViewedVideos? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewedVideos = TabletHomeRowChannelRecsQuery_ResponseAdapter.ViewedVideos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TabletHomeRowChannelRecsQuery.CurrentUser(
        viewedVideos = viewedVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.CurrentUser,
    ) {
      writer.name("viewedVideos")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.ViewedVideos.obj().nullable().toJson(writer, customScalarAdapters, value.viewedVideos)
    }
  }

  object ViewedVideos : Adapter<TabletHomeRowChannelRecsQuery.ViewedVideos> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.ViewedVideos {
      var edges: List<TabletHomeRowChannelRecsQuery.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike recommendedStreams, both the list and each of its elements may be null. For
          // example, [null, {"node": …}] parses to a two-element list whose first entry is null.
          0 -> edges = TabletHomeRowChannelRecsQuery_ResponseAdapter.Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TabletHomeRowChannelRecsQuery.ViewedVideos(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.ViewedVideos,
    ) {
      writer.name("edges")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<TabletHomeRowChannelRecsQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    /**
     * Edge1 requires a node. obj(true) has no nullable() wrapper, so a JSON null node fails, and a
     * missing "node" key leaves node null, which the !! below turns into a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.Edge1 {
      var node: TabletHomeRowChannelRecsQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = TabletHomeRowChannelRecsQuery_ResponseAdapter.Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TabletHomeRowChannelRecsQuery.Edge1(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.Edge1,
    ) {
      writer.name("node")
      TabletHomeRowChannelRecsQuery_ResponseAdapter.Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<TabletHomeRowChannelRecsQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works like Node: it reads __typename, rewinds, and then decodes the same object with the
     * video fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check fails with "__typename was not found" when the key is absent, so the fragment is
      // never reached.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding relies on the buffering set up by obj(true) in Edge1. Without it, the fragment
      // would start after the already consumed fields.
      reader.rewind()
      val _vodModelFragment = VodModelFragmentImpl_ResponseAdapter.VodModelFragment.fromJson(reader, customScalarAdapters)

      return TabletHomeRowChannelRecsQuery.Node1(
        __typename = __typename!!,
        vodModelFragment = _vodModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TabletHomeRowChannelRecsQuery.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object after __typename.
      VodModelFragmentImpl_ResponseAdapter.VodModelFragment.toJson(writer, customScalarAdapters, value.vodModelFragment)
    }
  }
}
