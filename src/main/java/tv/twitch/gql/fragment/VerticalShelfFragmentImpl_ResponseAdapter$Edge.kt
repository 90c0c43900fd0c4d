package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Cursor

object `VerticalShelfFragmentImpl_ResponseAdapter$Edge` : Adapter<VerticalShelfFragment.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "trackingID",
    "node",
    "metadata"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfFragment.Edge {
    var _cursor: String? = null
    var _trackingID: String? = null
    var _node: VerticalShelfFragment.Node? = null
    var _metadata: VerticalShelfFragment.Metadata? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Cursor is a custom scalar. It is parsed and written by the adapter registered for
        // Cursor.type, which must map it to String.
        0 -> _cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
        1 -> _trackingID = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the node object, which lets the Node adapter rewind and read it once
        // per possible type.
        2 -> _node = `VerticalShelfFragmentImpl_ResponseAdapter$Node`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> _metadata = `VerticalShelfFragmentImpl_ResponseAdapter$Metadata`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerticalShelfFragment.Edge(
      cursor = _cursor!!,
      trackingID = _trackingID!!,
      node = _node,
      metadata = _metadata
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfFragment.Edge
  ) {
    writer.name("cursor")
    customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)

    writer.name("trackingID")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackingID)

    writer.name("node")
    `VerticalShelfFragmentImpl_ResponseAdapter$Node`.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)

    writer.name("metadata")
    `VerticalShelfFragmentImpl_ResponseAdapter$Metadata`.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
  }
}
