/*
 * Decodes the response of the top-clips-by-user query and encodes it back. The path runs Data →
 * user → clips → a list of edges, each with an optional cursor and an optional node. The node's
 * __typename is read first, then the reader is rewound so the clip fragment adapter can decode the
 * same object. Each object field in the tree may be null, list entries may be null, and keys that
 * are not listed are skipped at every level.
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
import tv.twitch.gql.TopClipsByUserQuery
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Cursor

object TopClipsByUserQuery_ResponseAdapter {
  object Data : Adapter<TopClipsByUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery.Data {
      var user: TopClipsByUserQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null user come through as null; obj() handles opening and
          // closing the user object.
          0 -> user = TopClipsByUserQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByUserQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByUserQuery.Data,
    ) {
      writer.name("user")
      TopClipsByUserQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<TopClipsByUserQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("clips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery.User {
      var clips: TopClipsByUserQuery.Clips? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "clips" key leaves clips null.
          0 -> clips = TopClipsByUserQuery_ResponseAdapter.Clips.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByUserQuery.User(
        clips = clips
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByUserQuery.User,
    ) {
      writer.name("clips")
      TopClipsByUserQuery_ResponseAdapter.Clips.obj().nullable().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  object Clips : Adapter<TopClipsByUserQuery.Clips> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery.Clips {
      var edges: List<TopClipsByUserQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries are nullable, so for example [null, {…}] gives a
          // two-element list whose first entry is null.
          0 -> edges = TopClipsByUserQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopClipsByUserQuery.Clips(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByUserQuery.Clips,
    ) {
      writer.name("edges")
      TopClipsByUserQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<TopClipsByUserQuery.Edge> {
    /**
     * The when branches below match these positions: 0 is cursor and 1 is node.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery.Edge {
      var cursor: String? = null
      var node: TopClipsByUserQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor goes through the adapter that customScalarAdapters holds for Cursor.type,
          // typed as String. toJson uses the same lookup so the value round-trips.
          0 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().fromJson(reader, customScalarAdapters)
          // Buffering with obj(true) is what allows Node.fromJson to rewind over the node object.
          1 -> node = TopClipsByUserQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either field is null when its key is missing.
      return TopClipsByUserQuery.Edge(
        cursor = cursor,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByUserQuery.Edge,
    ) {
      writer.name("cursor")
      // A null cursor is written as an explicit JSON null.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      TopClipsByUserQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<TopClipsByUserQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the node in two passes: first __typename alone, then the whole object through the clip
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename stops the parse here with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass has consumed the object, so rewind returns to its start. This depends on
      // the buffering from obj(true) in Edge.
      reader.rewind()
      val _clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)

      return TopClipsByUserQuery.Node(
        __typename = __typename!!,
        clipModelFragment = _clipModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopClipsByUserQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same node object after __typename, keeping the
      // output flat.
      ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)
    }
  }
}
