/*
 * Holds the schema descriptor for the GraphQL object type named FollowedLiveUserEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowedLiveUserEdge {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowedLiveUserEdge"
            )
    }
}
