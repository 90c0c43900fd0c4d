/*
 * Holds the schema descriptor for the GraphQL object type named FollowUserError.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowUserError {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FollowUserError"
            )
    }
}
