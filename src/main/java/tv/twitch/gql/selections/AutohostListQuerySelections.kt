/*
 * Describes the query for the current user's autohost channel list: currentUser, then
 * autohostChannels, then its nodes, where each node's fields come from
 * AutohostChannelFragmentSelections.root. The lists are declared from leaf to root so each one
 * exists when the field above it is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostChannelFragmentSelections
import tv.twitch.gql.type.AutohostChannelConnection
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AutohostListQuerySelections {
    /**
     * __typename is selected so the User type condition can be checked for each node, and a node
     * whose typename is User gets the fragment's fields.
     */
    private val nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        )
            .selections(AutohostChannelFragmentSelections.root)
            .build()
    )

    /**
     * The nodes list may be null but, when present, holds no null entries, because notNull() is
     * applied to User before list().
     */
    private val autohostChannels: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = User.type.notNull().list()
        )
            .selections(nodes)
            .build()
    )

    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "autohostChannels",
            type = AutohostChannelConnection.type
        )
            .selections(autohostChannels)
            .build()
    )

    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        )
            .selections(currentUser)
            .build()
    )
}
