/*
 * Reads a Node of the discovery tab query from JSON and writes it back. The strings id and
 * displayType go through the string adapter, while trackingInfo, title and content are passed to
 * their own object adapters. Reading gathers the fields in any order and builds the Node only
 * after the object ends.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DiscoveryTabQuery.Content
import tv.twitch.gql.DiscoveryTabQuery.Node
import tv.twitch.gql.DiscoveryTabQuery.Title
import tv.twitch.gql.DiscoveryTabQuery.TrackingInfo

object DiscoveryTabQuery_ResponseAdapter_Node : Adapter<Node> {
    private val RESPONSE_NAMES = listOf(
            "id",
            "displayType",
            "trackingInfo",
            "title",
            "content",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Node {
        var id: String? = null
        var displayType: String? = null
        var trackingInfo: TrackingInfo? = null
        var title: Title? = null
        var content: Content? = null
        // Fields may come in any order. Unlisted names are skipped, and a repeated name overwrites
        // the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayType = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> trackingInfo = DiscoveryTabQuery_ResponseAdapter_TrackingInfo.obj().fromJson(reader,
                        customScalarAdapters)
                // obj(true) has the library buffer the title object before its adapter reads it,
                // which lets that adapter rewind within it. Writing uses the same flag.
                3 -> title = DiscoveryTabQuery_ResponseAdapter_Title.obj(
                        true).fromJson(reader, customScalarAdapters)
                4 -> content = DiscoveryTabQuery_ResponseAdapter_Content.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All five fields are required: if any name never appeared, its !! throws a
        // NullPointerException and no Node is built.
        return Node(
                id = id!!,
                displayType =
                displayType!!,
                trackingInfo =
                trackingInfo!!,
                title =
                title!!,
                content = content!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: Node) {
        // Only names and values are written here, in the order of RESPONSE_NAMES; this method
        // writes no enclosing braces of its own.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("displayType")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayType)

        writer.name("trackingInfo")
        DiscoveryTabQuery_ResponseAdapter_TrackingInfo.obj().toJson(writer, customScalarAdapters, value.trackingInfo)

        writer.name("title")
        DiscoveryTabQuery_ResponseAdapter_Title.obj(
                true).toJson(writer, customScalarAdapters, value.title)

        writer.name("content")
        DiscoveryTabQuery_ResponseAdapter_Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
}
