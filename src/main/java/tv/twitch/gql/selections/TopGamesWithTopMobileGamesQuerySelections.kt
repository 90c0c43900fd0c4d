/*
 * Describes the shape of a query that fetches two game lists in one request by selecting the
 * schema field games twice, under the aliases topGames and mobileGames. Each alias has its own set
 * of four variables. topGames carries edges plus pageInfo, while mobileGames carries only edges
 * and is requested only when $shouldIncludeMobileGames is true. Each alias has its own chain of
 * private lists, with the suffix 1 on the mobile side, even where the contents are identical, so
 * editing one chain leaves the other untouched.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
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

object TopGamesWithTopMobileGamesQuerySelections {
    /**
     * Game fields for a topGames node, wrapped in a Game type condition.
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
     * Wraps __onGame in a second Game-conditioned fragment, so the fields are applied through two
     * nested fragment levels.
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
     * Per edge: a nullable cursor for paging, a nullable trackingID and the nullable Game node.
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
     * pageInfo is selected only under topGames. The mobileGames side has no pageInfo, so its
     * results carry no hasNextPage.
     */
    private val __pageInfo = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Selection set under the topGames alias: a nullable list of non-null edges and a non-null
     * pageInfo.
     */
    private val __topGames = listOf(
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
     * Same content as __onGame, kept as a separate list for the mobileGames chain.
     */
    private val __onGame1 = listOf(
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
     * Mobile-side counterpart of __node, pointing at __onGame1.
     */
    private val __node1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game"),
        ).selections(
            selections = __onGame1
        ).build()
    )

    /**
     * The mobile-side edges select the same three fields as __edges.
     */
    private val __edges1 = listOf(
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
            selections = __node1
        ).build()
    )

    /**
     * Selection set under mobileGames: edges only, typed [GameEdge!] like the topGames side.
     */
    private val __mobileGames = listOf(
        CompiledField.Builder(
            name = "edges",
            type = GameEdge.type.notNull().list()
        ).selections(
            selections = __edges1
        ).build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "games",
            type = GameConnection.type
        ).alias(
            alias = "topGames"
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "after",
                    value = CompiledVariable("topGamesCursor")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("topGamesLimit")
                ),
                CompiledArgument(
                    name = "options",
                    value = CompiledVariable("topGamesGameOptions")
                ),
                CompiledArgument(
                    name = "tags",
                    value = CompiledVariable("topGamesTags")
                )
            )
        ).selections(
            selections = __topGames
        ).build(),
        CompiledField.Builder(
            name = "games",
            type = GameConnection.type
        ).alias(
            alias = "mobileGames"
        ).condition(
            condition = listOf(
                CompiledCondition(
                    "shouldIncludeMobileGames",
                    false
                )
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "after",
                    value = CompiledVariable("mobileGamesCursor")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("mobileGamesLimit")
                ),
                CompiledArgument(
                    name = "options",
                    value = CompiledVariable("mobileGamesGameOptions")
                ),
                CompiledArgument(
                    name = "tags",
                    value = CompiledVariable("mobileGamesTags")
                )
            )
        ).selections(
            selections = __mobileGames
        ).build()
    )
}
