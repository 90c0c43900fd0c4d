/*
 * Describes the shape of a paged clips query for one game: game(name) → clips(after, criteria,
 * first) → edges → cursor and node, with each node expanded by the Clip fragment. The private
 * lists nest from leaf to root, and each one is referenced by a list declared after it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.ClipConnection
import tv.twitch.gql.type.ClipEdge
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString

object TopClipsByGameQuerySelections {
    private val __node = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Clip",
            possibleTypes = listOf("Clip"),
        ).selections(
            selections = ClipModelFragmentSelections.root
        ).build()
    )

    /**
     * Each edge returns its own cursor, and a cursor passed back as $cursor feeds the after
     * argument of clips below.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "cursor",
            type = Cursor.type
        ).build(),
        CompiledField.Builder(
            name = "node",
            type = Clip.type
        ).selections(
            selections = __node
        ).build()
    )

    /**
     * edges is [ClipEdge] with nullable elements, and no pageInfo is selected, so nothing here
     * reports whether more pages exist.
     */
    private val __clips = listOf(
        CompiledField.Builder(
            name = "edges",
            type = ClipEdge.type.list()
        ).selections(
            selections = __edges
        ).build()
    )

    /**
     * Argument and variable names differ: after reads $cursor, criteria reads $input and first
     * reads $limit.
     */
    private val __game = listOf(
        CompiledField.Builder(
            name = "clips",
            type = ClipConnection.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "after",
                    value = CompiledVariable("cursor")
                ),
                CompiledArgument(
                    name = "criteria",
                    value = CompiledVariable("input")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("limit")
                )
            )
        ).selections(
            selections = __clips
        ).build()
    )

    /**
     * game is looked up through the $name variable and is nullable, so clips is read only when a
     * game comes back.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "game",
            type = Game.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "name",
                    value = CompiledVariable("name")
                )
            )
        ).selections(
            selections = __game
        ).build()
    )
}
