/*
 * Holds the GraphQL object type name DisableTwoFactorError for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DisableTwoFactorError {
  companion object {
    val type: ObjectType = ObjectType("DisableTwoFactorError")
  }
}
