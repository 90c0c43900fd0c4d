/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object FollowConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FollowConnection {
    companion object {
        val type: ObjectType = ObjectType(
          name = "FollowConnection"
        )
    }
}
