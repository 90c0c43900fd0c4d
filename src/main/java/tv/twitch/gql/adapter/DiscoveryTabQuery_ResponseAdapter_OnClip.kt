/*
 * Reads and writes the Clip branch of a discovery tab node. Reading requires __typename, then
 * rewinds so the clip model fragment adapter can read the same object, and pairs the two in an
 * OnClip. Writing puts the type name first and then the fragment's fields in the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DiscoveryTabQuery.OnClip
import tv.twitch.gql.fragment.ClipModelFragmentImpl_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_OnClip : Adapter<OnClip> {
    private val RESPONSE_NAMES = listOf(
            "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OnClip {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails the read with IllegalStateException instead of returning a
        // partial OnClip.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Returns to the start of the object so the fragment adapter sees every field, including
        // those the loop skipped.
        reader.rewind()
        val clipModelFragment = ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.fromJson(reader, customScalarAdapters)
        return OnClip(
                __typename = __typename,
                clipModelFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: OnClip) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ClipModelFragmentImpl_ResponseAdapter.ClipModelFragment.toJson(writer, customScalarAdapters, value.clipModelFragment)

    }
}
