/*
 * Holds the schema descriptor for the GraphQL object type named FollowUserPayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowUserPayload {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowUserPayload"
            )
    }
}
