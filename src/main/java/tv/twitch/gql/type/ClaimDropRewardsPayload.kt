/*
 * Holds the GraphQL object type descriptor named ClaimDropRewardsPayload as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClaimDropRewardsPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClaimDropRewardsPayload"
    )
  }
}
