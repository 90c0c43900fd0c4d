/*
 * Holds the schema descriptor for the GraphQL object type named FollowerConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowerConnection {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowerConnection"
            )
    }
}
