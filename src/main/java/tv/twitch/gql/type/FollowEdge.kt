/*
 * Holds the schema descriptor for the GraphQL object type named FollowEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowEdge {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowEdge"
            )
    }
}
