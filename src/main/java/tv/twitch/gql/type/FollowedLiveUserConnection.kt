/*
 * Holds the schema descriptor for the GraphQL object type named FollowedLiveUserConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowedLiveUserConnection {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowedLiveUserConnection"
            )
    }
}
