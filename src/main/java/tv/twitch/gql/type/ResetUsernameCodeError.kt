/*
 * Exposes only the schema type name for username-reset code errors.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ResetUsernameCodeError {
  companion object {
    val type: ObjectType = ObjectType("ResetUsernameCodeError")
  }
}
