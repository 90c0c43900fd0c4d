/*
 * Holds the GraphQL object type descriptor named ClaimCommunityPointsError as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClaimCommunityPointsError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClaimCommunityPointsError"
    )
  }
}
