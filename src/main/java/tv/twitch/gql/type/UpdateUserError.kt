/*
 * Exposes the GraphQL object type name for user update errors.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateUserError {
  companion object {
    val type: ObjectType = ObjectType("UpdateUserError")
  }
}
