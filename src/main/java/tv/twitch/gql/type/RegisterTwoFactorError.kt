/*
 * Holds only the Apollo ObjectType descriptor naming the RegisterTwoFactorError schema object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RegisterTwoFactorError {
  companion object {
    val type: ObjectType = ObjectType("RegisterTwoFactorError")
  }
}
