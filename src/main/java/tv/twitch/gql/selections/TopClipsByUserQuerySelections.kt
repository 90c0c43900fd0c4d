/*
 * Describes the shape of a paged clips query for one user: user(login) → clips(after, criteria,
 * first) → edges. Each edge returns a cursor and a node expanded by ClipModelFragmentSelections.
 * Apart from the root field and its argument, the nested lists have the same contents as the
 * game-based clips selections.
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
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object TopClipsByUserQuerySelections {
    /**
     * The __typename field lets the reader confirm the node is a Clip before the fragment's fields
     * are applied.
     */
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
     * Both cursor and node are nullable, so an edge can lack either one.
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

    private val __clips = listOf(
        CompiledField.Builder(
            name = "edges",
            type = ClipEdge.type.list()
        ).selections(
            selections = __edges
        ).build()
    )

    /**
     * The mapping here is after ← $cursor, criteria ← $input and first ← $limit. Any rename of
     * those operation variables has to be mirrored in these CompiledVariable names.
     */
    private val __user = listOf(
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
     * The login argument is bound to a variable called name, not login.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "login",
                    value = CompiledVariable("name")
                )
            )
        ).selections(
            selections = __user
        ).build()
    )
}
