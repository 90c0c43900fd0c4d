/*
 * Reads and writes the Stream branch of a discovery tab node. Reading collects __typename and the
 * optional broadcaster and contentShelfAccessToken objects in one pass. It then rewinds so the
 * stream model fragment adapter can parse the same object, and all four parts go into one
 * OnStream. Writing emits the three named fields, then appends the fragment's fields to the same
 * object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DiscoveryTabQuery.Broadcaster1
import tv.twitch.gql.DiscoveryTabQuery.ContentShelfAccessToken
import tv.twitch.gql.DiscoveryTabQuery.OnStream
import tv.twitch.gql.fragment.StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_OnStream : Adapter<OnStream> {
    private val RESPONSE_NAMES = listOf(
            "__typename",
            "broadcaster",
            "contentShelfAccessToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OnStream {
        var __typename: String? = null
        var broadcaster: Broadcaster1? = null
        var contentShelfAccessToken: ContentShelfAccessToken? = null
        // Names may appear in any order and a repeated name overwrites. Unlisted fields are
        // skipped here but are still read by the fragment adapter after the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns an explicit JSON null into null. obj(true) buffers the object
                // before the Broadcaster1 adapter reads it.
                1 -> broadcaster = DiscoveryTabQuery_ResponseAdapter_Broadcaster1.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                2 -> contentShelfAccessToken = DiscoveryTabQuery_ResponseAdapter_ContentShelfAccessToken.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only __typename is required. broadcaster and contentShelfAccessToken stay null when
        // absent, with no error.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The loop consumed the object up to its end, so the reader goes back to the start for the
        // fragment adapter.
        reader.rewind()
        val streamModelWithFreeformTagsFragment = StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.fromJson(reader, customScalarAdapters)
        return OnStream(
                __typename = __typename,
                broadcaster = broadcaster,
                contentShelfAccessToken = contentShelfAccessToken,
                streamModelWithFreeformTagsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: OnStream) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The nullable wrappers write a JSON null when the property is null, so both names always
        // appear in the output.
        writer.name("broadcaster")
        DiscoveryTabQuery_ResponseAdapter_Broadcaster1.obj(
                true).nullable().toJson(writer, customScalarAdapters, value.broadcaster)

        writer.name("contentShelfAccessToken")
        DiscoveryTabQuery_ResponseAdapter_ContentShelfAccessToken.obj(
                true).nullable().toJson(writer, customScalarAdapters, value.contentShelfAccessToken)

        StreamModelWithFreeformTagsFragmentImpl_ResponseAdapter.StreamModelWithFreeformTagsFragment.toJson(writer, customScalarAdapters, value.streamModelWithFreeformTagsFragment)

    }
}
