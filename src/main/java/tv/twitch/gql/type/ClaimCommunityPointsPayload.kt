/*
 * Holds the GraphQL object type descriptor named ClaimCommunityPointsPayload as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClaimCommunityPointsPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClaimCommunityPointsPayload"
    )
  }
}
