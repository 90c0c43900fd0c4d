/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object LeaderboardSet.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardSet {
    companion object {
        val type: ObjectType = ObjectType(
            name = "LeaderboardSet"
        )
    }
}
