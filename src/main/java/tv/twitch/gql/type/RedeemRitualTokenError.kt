/*
 * Holds only the Apollo ObjectType descriptor naming the RedeemRitualTokenError schema object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RedeemRitualTokenError {
  companion object {
    val type: ObjectType = ObjectType("RedeemRitualTokenError")
  }
}
