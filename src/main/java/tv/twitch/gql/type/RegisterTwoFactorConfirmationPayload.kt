/*
 * Holds only the Apollo ObjectType descriptor naming the RegisterTwoFactorConfirmationPayload
 * schema object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RegisterTwoFactorConfirmationPayload {
  companion object {
    val type: ObjectType = ObjectType("RegisterTwoFactorConfirmationPayload")
  }
}
