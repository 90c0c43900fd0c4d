/*
 * Describes the shape of a paged top-games query: games(after, first, options, tags) → edges and
 * pageInfo. Each edge holds a cursor, a trackingID and a Game node. The lists are chained leaf to
 * root through selections. pageInfo.hasNextPage together with the edge cursors gives callers what
 * they need to request a following page.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GameConnection
import tv.twitch.gql.type.GameEdge
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo

object TopGamesQuerySelections {
    /**
     * Innermost set: __typename plus GameModelFragmentSelections, guarded by a Game type
     * condition.
     */
    private val __onGame = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game"),
        ).selections(
            selections = GameModelFragmentSelections.root
        ).build()
    )

    /**
     * The node applies a Game-conditioned fragment whose body is __onGame, itself another
     * Game-conditioned fragment. The Game fields therefore sit two fragment levels deep under the
     * node.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game"),
        ).selections(
            selections = __onGame
        ).build()
    )

    /**
     * trackingID is nullable here, whereas the recommended-streams edges require it.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "cursor",
            type = Cursor.type
        ).build(),
        CompiledField.Builder(
            name = "trackingID",
            type = GraphQLID.type
        ).build(),
        CompiledField.Builder(
            name = "node",
            type = Game.type
        ).selections(
            selections = __node
        ).build()
    )

    /**
     * hasNextPage is non-null, so any returned pageInfo answers whether another page follows.
     */
    private val __pageInfo = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * edges is a nullable list of non-null GameEdge, and pageInfo is non-null whenever games
     * itself is returned.
     */
    private val __games = listOf(
        CompiledField.Builder(
            name = "edges",
            type = GameEdge.type.notNull().list()
        ).selections(
            selections = __edges
        ).build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(
            selections = __pageInfo
        ).build()
    )

    /**
     * Each argument reads a variable of the same name except after, which reads $cursor.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "games",
            type = GameConnection.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "after",
                    value = CompiledVariable("cursor")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("first")
                ),
                CompiledArgument(
                    name = "options",
                    value = CompiledVariable("options")
                ),
                CompiledArgument(
                    name = "tags",
                    value = CompiledVariable("tags")
                )
            )
        ).selections(
            selections = __games
        ).build()
    )
}
