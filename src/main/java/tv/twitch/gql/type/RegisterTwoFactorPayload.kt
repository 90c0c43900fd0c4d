/*
 * Holds only the Apollo ObjectType descriptor naming the RegisterTwoFactorPayload schema object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RegisterTwoFactorPayload {
  companion object {
    val type: ObjectType = ObjectType("RegisterTwoFactorPayload")
  }
}
