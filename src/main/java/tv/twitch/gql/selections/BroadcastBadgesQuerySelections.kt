/*
 * Describes a user's broadcastBadges, looked up by the userID variable. Each badge's fields come
 * from UserBadgeFragmentSelections.root rather than being listed here.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserBadgeFragmentSelections
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

// Selection sets for BroadcastBadgesQuery.
public object BroadcastBadgesQuerySelections {
    /**
     * __typename is selected alongside the fragment so that the response states each item's type.
     * The fragment's selections apply when that name is in possibleTypes, which here holds only
     * Badge. Edits to the shared fragment change this query's shape too.
     */
    private val broadcastBadges: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                    ).build(),
            CompiledFragment.Builder(
                    typeCondition = "Badge",
                    possibleTypes = listOf("Badge")
                    ).selections(UserBadgeFragmentSelections.root).build()
            )
    /**
     * Badge.type.list() is [Badge], so both the list and each element may be null.
     */
    private val user: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "broadcastBadges",
                    type = Badge.type.list()
                    ).selections(broadcastBadges).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "user",
                    type = User.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "id",
                    value = CompiledVariable("userID")
                    )
                    )).selections(user).build()
            )
}
