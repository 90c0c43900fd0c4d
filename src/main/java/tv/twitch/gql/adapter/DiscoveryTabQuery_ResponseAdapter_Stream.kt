/*
 * Converts DiscoveryTabQuery.Stream to and from JSON: __typename, two optional nested objects, and
 * the fields of the stream-model-with-freeform-tags fragment read from the same object. fromJson
 * makes one pass for the three named fields and checks that __typename came back. It then rewinds
 * to the start of the object and decodes it a second time with the fragment adapter. toJson writes
 * the named fields first and then the fragment's fields into the same open object.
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

object DiscoveryTabQuery_ResponseAdapter_Stream : Adapter<DiscoveryTabQuery.Stream> {
  /**
   * The index of each name is the branch taken in fromJson below, so the order of this list and
   * the when branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "broadcaster", "featuredStreamAccessToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.Stream {
    var __typename: String? = null
    var broadcaster: DiscoveryTabQuery.Broadcaster? = null
    var featuredStreamAccessToken: DiscoveryTabQuery.FeaturedStreamAccessToken? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) asks for the nested object to be buffered before its adapter reads it, which
        // is the mode that lets a reader be rewound, and nullable() maps a JSON null to a null
        // broadcaster.
        1 -> broadcaster = DiscoveryTabQuery_ResponseAdapter_Broadcaster.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> featuredStreamAccessToken = DiscoveryTabQuery_ResponseAdapter_FeaturedStreamAccessToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    check(__typename != null) {
      "__typename was not found"
    }

    // The rewind is needed because the first pass has already consumed the object; the fragment
    // adapter reads the same fields again from the start.
    reader.rewind()
    val _streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)

    return DiscoveryTabQuery.Stream(
      __typename = __typename!!,
      broadcaster = broadcaster,
      featuredStreamAccessToken = featuredStreamAccessToken,
      streamModelWithFreeformTagsFragment = _streamModelWithFreeformTagsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.Stream,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("broadcaster")
    DiscoveryTabQuery_ResponseAdapter_Broadcaster.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)
    writer.name("featuredStreamAccessToken")
    DiscoveryTabQuery_ResponseAdapter_FeaturedStreamAccessToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.featuredStreamAccessToken)

    StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)
  }
}
