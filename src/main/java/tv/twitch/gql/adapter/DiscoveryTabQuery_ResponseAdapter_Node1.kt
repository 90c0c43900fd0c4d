/*
 * Reads and writes Node1, a value whose concrete type is known only from its __typename. Reading
 * first scans the object for __typename. Then, for Stream, Video, Clip and Game in turn, it
 * rewinds the reader and, if the type name matches, parses the whole object again with that type's
 * adapter. Each check names a single type, so at most one branch is set. Writing emits the type
 * name followed by whichever branches are non-null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.DiscoveryTabQuery.Node1
import tv.twitch.gql.DiscoveryTabQuery.OnClip
import tv.twitch.gql.DiscoveryTabQuery.OnGame
import tv.twitch.gql.DiscoveryTabQuery.OnStream
import tv.twitch.gql.DiscoveryTabQuery.OnVideo

object DiscoveryTabQuery_ResponseAdapter_Node1 : Adapter<Node1> {
    private val RESPONSE_NAMES = listOf(
            "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Node1 {
        var __typename: String? = null
        // Only __typename is wanted here; every other field is skipped now and left for the branch
        // adapters after the rewinds.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each check begins with a rewind, because the scan above or the previous branch adapter
        // has left the reader at the end of the object.
        reader.rewind()
        var _onStream: OnStream? = null
        // evaluate is true only when __typename is "Stream". For "Clip", this check and the Video
        // and Game checks fail, so only onClip is set. An unrecognised name such as "Category"
        // leaves all four branches null.
        if (possibleTypes("Stream").evaluate(customScalarAdapters.variables(), __typename)) {
            _onStream = DiscoveryTabQuery_ResponseAdapter_OnStream.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var _onVideo: OnVideo? = null
        if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
            _onVideo = DiscoveryTabQuery_ResponseAdapter_OnVideo.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var _onClip: OnClip? = null
        if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
            _onClip = DiscoveryTabQuery_ResponseAdapter_OnClip.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var _onGame: OnGame? = null
        if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
            _onGame = DiscoveryTabQuery_ResponseAdapter_OnGame.fromJson(reader, customScalarAdapters)
        }

        // A Node1 is returned even when no branch matched; it then carries just the type name.
        return Node1(
                __typename = __typename,
                onStream = _onStream,
                onVideo = _onVideo,
                onClip = _onClip,
                onGame = _onGame
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: Node1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        // Each present branch writes its own fields into the same object after the type name; null
        // branches write nothing.
        if (value.onStream != null) {
            DiscoveryTabQuery_ResponseAdapter_OnStream.toJson(writer, customScalarAdapters, value.onStream)
        }

        if (value.onVideo != null) {
            DiscoveryTabQuery_ResponseAdapter_OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
        }

        if (value.onClip != null) {
            DiscoveryTabQuery_ResponseAdapter_OnClip.toJson(writer, customScalarAdapters, value.onClip)
        }

        if (value.onGame != null) {
            DiscoveryTabQuery_ResponseAdapter_OnGame.toJson(writer, customScalarAdapters, value.onGame)
        }
    }
}
