/*
 * Converts the featured stream access token object of a JSON response to a
 * FeaturedStreamAccessToken and back. Reading takes two passes: one pass finds __typename, then
 * the reader rewinds and the playback access token fragment adapter reads the same object. Writing
 * emits __typename and lets the fragment adapter add its fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DiscoveryTabQuery.FeaturedStreamAccessToken
import tv.twitch.gql.fragment.PlaybackAccessTokenFragmentImpl_ResponseAdapter

object DiscoveryTabQuery_ResponseAdapter_FeaturedStreamAccessToken :
        Adapter<FeaturedStreamAccessToken> {
    private val RESPONSE_NAMES = listOf(
            "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FeaturedStreamAccessToken {
        var __typename: String? = null
        // Loops until selectName finds no further listed name; other fields are skipped, and a
        // repeated __typename keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails the whole read rather than producing a token.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The loop left the reader at the end of the object, so it goes back to the start for the
        // fragment adapter to read every field again.
        reader.rewind()
        val playbackAccessTokenFragment = PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.fromJson(reader, customScalarAdapters)
        return FeaturedStreamAccessToken(
                __typename = __typename,
                playbackAccessTokenFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FeaturedStreamAccessToken) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PlaybackAccessTokenFragmentImpl_ResponseAdapter.PlaybackAccessTokenFragment.toJson(writer, customScalarAdapters, value.playbackAccessTokenFragment)

    }
}
