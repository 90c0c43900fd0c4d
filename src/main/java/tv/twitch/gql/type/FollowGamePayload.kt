/*
 * Holds the schema descriptor for the GraphQL object type named FollowGamePayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowGamePayload {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowGamePayload"
            )
    }
}
