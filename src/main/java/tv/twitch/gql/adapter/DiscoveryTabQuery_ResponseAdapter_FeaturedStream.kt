/*
 * Reads and writes one DiscoveryTabQuery.FeaturedStream entry of the featuredStreams list: an
 * optional isSponsored flag and an optional stream object. The stream object is handled by the
 * Stream adapter over a buffered reader. Both fields may be null, so this adapter never fails on
 * missing keys by itself.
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

object DiscoveryTabQuery_ResponseAdapter_FeaturedStream : Adapter<DiscoveryTabQuery.FeaturedStream> {
  val RESPONSE_NAMES: List<String> = listOf("isSponsored", "stream")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryTabQuery.FeaturedStream {
    var isSponsored: Boolean? = null
    var stream: DiscoveryTabQuery.Stream? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts true, false or null; an absent key also leaves
        // isSponsored null.
        0 -> isSponsored = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the stream object, so the Stream adapter can read it more than once if
        // it rewinds.
        1 -> stream = DiscoveryTabQuery_ResponseAdapter_Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"isSponsored": true} alone, the result is FeaturedStream(isSponsored = true, stream =
    // null).
    return DiscoveryTabQuery.FeaturedStream(
      isSponsored = isSponsored,
      stream = stream
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoveryTabQuery.FeaturedStream,
  ) {
    writer.name("isSponsored")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSponsored)
    writer.name("stream")
    // Writing uses the same buffered, nullable chain as reading, so a null stream is written as
    // JSON null.
    DiscoveryTabQuery_ResponseAdapter_Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
  }
}
