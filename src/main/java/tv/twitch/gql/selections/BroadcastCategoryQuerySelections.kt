/*
 * Describes a game search returned as a connection, along games → edges → node, with each node
 * giving id, displayName and name. The page size comes from the limit variable and the tag filter
 * from the tag variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GameConnection
import tv.twitch.gql.type.GameEdge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

// Selection sets for BroadcastCategoryQuery.
public object BroadcastCategoryQuerySelections {
    private val node: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "displayName",
                    type = GraphQLString.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
                    ).build()
            )
    private val edges: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "node",
                    type = Game.type
                    ).selections(node).build()
            )
    /**
     * edges is [GameEdge!] and node is a nullable Game, so the list and each node need null
     * checks. id, displayName and name are non-null once a node exists.
     */
    private val games: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "edges",
                    type = GameEdge.type.notNull().list()
                    ).selections(edges).build()
            )
    /**
     * first takes its value from limit. options is an inline input object whose tags field is a
     * one-element list wrapping the tag variable, so tags always holds exactly one entry: with tag
     * = X the value sent is options: { tags: [X] }.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "games",
                    type = GameConnection.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "first",
                    value = CompiledVariable("limit")
                    ),
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "options",
                    value =     mapOf(
                        "tags" to listOf(CompiledVariable("tag"))
                      )
                    )
                    )).selections(games).build()
            )
}
