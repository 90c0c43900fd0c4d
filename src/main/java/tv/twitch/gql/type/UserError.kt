/*
 * Holds a companion ObjectType naming the GraphQL object type UserError.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A user error
 */
class UserError {
  companion object {
    val type: ObjectType = ObjectType(
        name = "UserError"
    )
  }
}
