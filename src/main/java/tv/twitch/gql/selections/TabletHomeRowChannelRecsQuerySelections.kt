/*
 * Describes, as Apollo compiled selections, the response shape of one query that fetches
 * recommended streams together with the current user's viewed videos. Each private list is the
 * selection set of one nested field and is passed to its parent's builder. That gives two chains:
 * recommendedStreams → edges → node as a Stream fragment, and currentUser → viewedVideos → edges →
 * node as a Video fragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.StreamModelFragmentSelections
import tv.twitch.gql.fragment.selections.VodModelFragmentSelections
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RecommendedStreamsConnection
import tv.twitch.gql.type.RecommendedStreamsEdge
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User
import tv.twitch.gql.type.Video
import tv.twitch.gql.type.ViewedVideosConnection
import tv.twitch.gql.type.ViewedVideosEdge

/**
 * The private lists come before root because object properties initialize in declaration order.
 * Moving a list below the list that uses it would pass an uninitialized null into a builder.
 */
object TabletHomeRowChannelRecsQuerySelections {
    /**
     * __typename is fetched beside the Stream fragment so the node's concrete type can be matched
     * against possibleTypes before StreamModelFragmentSelections applies.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Stream",
            possibleTypes = listOf("Stream"),
        ).selections(
            selections = StreamModelFragmentSelections.root
        ).build()
    )

    /**
     * trackingID is non-null but node is nullable, so an edge can arrive without a stream.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "node",
            type = Stream.type
        ).selections(
            selections = __node
        ).build(),
        CompiledField.Builder(
            name = "trackingID",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * edges is [RecommendedStreamsEdge!]: the list itself may be null, but its elements may not.
     */
    private val __recommendedStreams = listOf(
        CompiledField.Builder(
            name = "edges",
            type = RecommendedStreamsEdge.type.notNull().list()
        ).selections(
            selections = __edges
        ).build()
    )

    private val __node1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Video",
            possibleTypes = listOf("Video"),
        ).selections(
            selections = VodModelFragmentSelections.root
        ).build()
    )

    /**
     * Here node is non-null and no trackingID is selected, unlike the stream edges.
     */
    private val __edges1 = listOf(
        CompiledField.Builder(
            name = "node",
            type = Video.type.notNull()
        ).selections(
            selections = __node1
        ).build()
    )

    /**
     * edges is [ViewedVideosEdge], so the list and each element may be null.
     */
    private val __viewedVideos = listOf(
        CompiledField.Builder(
            name = "edges",
            type = ViewedVideosEdge.type.list()
        ).selections(
            selections = __edges1
        ).build()
    )

    private val __currentUser = listOf(
        CompiledField.Builder(
            name = "viewedVideos",
            type = ViewedVideosConnection.type
        ).selections(
            selections = __viewedVideos
        ).build()
    )

    /**
     * Argument names differ from variable names: context reads $recContext and location reads
     * $recLocation, so renaming either variable must be mirrored here. currentUser takes no
     * arguments and is nullable, so its whole subtree may be missing.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "recommendedStreams",
            type = RecommendedStreamsConnection.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "context",
                    value = CompiledVariable("recContext")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("first")
                ),
                CompiledArgument(
                    name = "location",
                    value = CompiledVariable("recLocation")
                ),
                CompiledArgument(
                    name = "recRequestID",
                    value = CompiledVariable("recRequestID")
                )
            )
        ).selections(
            selections = __recommendedStreams
        ).build(),
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        ).selections(
            selections = __currentUser
        ).build()
    )
}
