/*
 * Holds a companion ObjectType naming the GraphQL object type UserRoles.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * User roles data
 */
class UserRoles {
  companion object {
    val type: ObjectType = ObjectType(
        name = "UserRoles"
    )
  }
}
