/*
 * Holds a companion ObjectType naming the GraphQL object type UserSelfConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UserSelfConnection {
  companion object {
    val type: ObjectType = ObjectType(
        name = "UserSelfConnection"
    )
  }
}
