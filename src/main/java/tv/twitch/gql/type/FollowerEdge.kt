/*
 * Holds the schema descriptor for the GraphQL object type named FollowerEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowerEdge {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowerEdge"
            )
    }
}
