/*
 * Holds only the Apollo ObjectType descriptor naming the RegisterTwoFactorConfirmationError schema
 * object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RegisterTwoFactorConfirmationError {
  companion object {
    val type: ObjectType = ObjectType("RegisterTwoFactorConfirmationError")
  }
}
