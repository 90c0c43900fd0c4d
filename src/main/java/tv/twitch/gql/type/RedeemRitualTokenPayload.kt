/*
 * Holds only the Apollo ObjectType descriptor naming the RedeemRitualTokenPayload schema object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RedeemRitualTokenPayload {
  companion object {
    val type: ObjectType = ObjectType("RedeemRitualTokenPayload")
  }
}
