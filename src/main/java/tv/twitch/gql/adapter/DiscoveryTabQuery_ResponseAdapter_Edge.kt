/*
 * Reads and writes DiscoveryTabQuery.Edge, a wrapper around a single required node object handled
 * by the Node adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DiscoveryTabQuery
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ShelfTitleFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.VodModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.adapter.SourceType_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_Edge : Adapter<DiscoveryTabQuery.Edge> {
  /**
   * Only the "node" key is read; selectName skips any other key in an edge object.
   */
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.Edge {
    var node: DiscoveryTabQuery.Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // node is read without nullable(), so the JSON value must be an object. This differs from
        // Edge1, whose node may be null.
        0 -> node = DiscoveryTabQuery_ResponseAdapter_Node.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the node key is absent, the !! throws NullPointerException and the edge fails to parse.
    return DiscoveryTabQuery.Edge(
      node = node!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.Edge,
  ) {
    writer.name("node")
    // node is written through obj() with no null handling, which matches its non-null type.
    DiscoveryTabQuery_ResponseAdapter_Node.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
