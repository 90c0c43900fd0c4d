/*
 * Carries just the Apollo ObjectType descriptor named after the GraphQL object
 * LeaderboardSettings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardSettings {
    companion object {
        val type: ObjectType = ObjectType(
            name = "LeaderboardSettings"
        )
    }
}
