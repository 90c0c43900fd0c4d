/*
 * Describes the query for the current user's host recommendations, a list of users whose fields
 * come from AutohostChannelFragmentSelections.root, the same fragment the autohost list query
 * uses.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostChannelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AutohostRecommendationsQuerySelections {
    /**
     * __typename lets the User type condition be matched per entry before the fragment's fields
     * apply.
     */
    private val hostRecommendations: List<CompiledSelection> = listOf(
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
     * Unlike the autohost list's nodes, User.type.list() leaves both the list and each entry
     * nullable, so callers must skip null users.
     */
    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hostRecommendations",
            type = User.type.list()
        )
            .selections(hostRecommendations)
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
