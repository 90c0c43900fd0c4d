/*
 * Converts DiscoveryTabQuery.Shelves to and from JSON. Its only field is an optional list of
 * edges, and DiscoveryTabQuery_ResponseAdapter_Edge, wrapped as an object, reads or writes each
 * element.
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

object DiscoveryTabQuery_ResponseAdapter_Shelves : Adapter<DiscoveryTabQuery.Shelves> {
  val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.Shelves {
    var edges: List<DiscoveryTabQuery.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter chain works from the inside out: obj() handles each edge object, list() the
        // JSON array, and nullable() lets the whole field be JSON null. So edges stays null both
        // when the field is null and when it is absent, while the elements themselves are not
        // wrapped in nullable().
        0 -> edges = DiscoveryTabQuery_ResponseAdapter_Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DiscoveryTabQuery.Shelves(
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.Shelves,
  ) {
    writer.name("edges")
    DiscoveryTabQuery_ResponseAdapter_Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
