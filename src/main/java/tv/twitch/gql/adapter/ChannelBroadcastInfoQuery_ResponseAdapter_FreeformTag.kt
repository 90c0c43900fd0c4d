/*
 * Converts one FreeformTag entry between JSON and its model, which pairs __typename with a
 * FreeformTagFragment parsed from the same object. fromJson makes two passes over the object: the
 * first looks only for __typename, and the second is a full read by the fragment adapter after a
 * rewind. toJson writes __typename and then lets the fragment adapter add its fields to the same
 * open object, so the output is one flat object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.FreeformTagFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$FreeformTag` : Adapter<ChannelBroadcastInfoQuery.FreeformTag> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.FreeformTag {
    var __typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename makes check throw an IllegalStateException before the fragment is
    // parsed.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment fields live in the same JSON object, so read it again from the start.
    reader.rewind()
    val freeformTagFragment = FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.FreeformTag(
      __typename = __typename,
      freeformTagFragment = freeformTagFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.FreeformTag) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FreeformTagFragmentImpl_ResponseAdapter.FreeformTagFragment.toJson(writer, customScalarAdapters, value.freeformTagFragment)
  }
}
