/*
 * Holds the GraphQL object type descriptor named ClaimCommunityMomentPayload as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClaimCommunityMomentPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClaimCommunityMomentPayload"
    )
  }
}
