/*
 * Converts one element of the user's tags list between JSON and a Tag model of __typename plus a
 * TagModelFragment. fromJson looks for __typename, rewinds, and lets the fragment adapter read the
 * whole object again. The User adapter wraps this adapter with obj(true) for buffering and with
 * nullable(), so a null list element becomes null without reaching this code. toJson writes
 * __typename, then the fragment's fields, into one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.TagModelFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$Tag` : Adapter<ChannelBroadcastInfoQuery.Tag> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.Tag {
    var __typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A Tag object without __typename causes check to throw an IllegalStateException, which aborts
    // the parse of the whole list.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment fields live in the same JSON object, so read it again from the start.
    reader.rewind()
    val tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.Tag(
      __typename = __typename,
      tagModelFragment = tagModelFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.Tag) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
  }
}
