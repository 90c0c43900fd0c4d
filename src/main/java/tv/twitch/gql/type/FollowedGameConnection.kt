/*
 * Holds the schema descriptor for the GraphQL object type named FollowedGameConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowedGameConnection {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowedGameConnection"
            )
    }
}
