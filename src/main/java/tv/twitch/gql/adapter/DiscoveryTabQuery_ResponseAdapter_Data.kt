/*
 * Top-level response adapter for DiscoveryTabQuery. It splits the root JSON object into
 * featuredStreams, an optional list of FeaturedStream objects, and shelves, an optional Shelves
 * object, and delegates each to its own adapter. Writing emits featuredStreams and then shelves.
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

object DiscoveryTabQuery_ResponseAdapter_Data : Adapter<DiscoveryTabQuery.Data> {
  /**
   * "featuredStreams" is index 0 and "shelves" is index 1 in the when below. Reordering this list
   * without changing the branches would swap which adapter reads which value.
   */
  val RESPONSE_NAMES: List<String> = listOf("featuredStreams", "shelves")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.Data {
    var featuredStreams: List<DiscoveryTabQuery.FeaturedStream>? = null
    var shelves: DiscoveryTabQuery.Shelves? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> featuredStreams = DiscoveryTabQuery_ResponseAdapter_FeaturedStream.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // shelves is a single object, not a list, so it uses obj().nullable() without list().
        1 -> shelves = DiscoveryTabQuery_ResponseAdapter_Shelves.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are optional: if the response has neither key, Data is built with two nulls and
    // no exception is thrown.
    return DiscoveryTabQuery.Data(
      featuredStreams = featuredStreams,
      shelves = shelves
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.Data,
  ) {
    // The keys are written directly without beginObject, so the caller must have opened the root
    // object first.
    writer.name("featuredStreams")
    DiscoveryTabQuery_ResponseAdapter_FeaturedStream.obj().list().nullable().toJson(writer, customScalarAdapters, value.featuredStreams)
    writer.name("shelves")
    DiscoveryTabQuery_ResponseAdapter_Shelves.obj().nullable().toJson(writer, customScalarAdapters, value.shelves)
  }
}
