/*
 * Holds the GraphQL object name DisableTwoFactorPayload as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DisableTwoFactorPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DisableTwoFactorPayload",
    )
  }
}
