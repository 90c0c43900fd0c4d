package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the ObjectType descriptor naming the GraphQL object type CommunityPointsLimitedEarnings.
 */
class CommunityPointsLimitedEarnings {
  companion object {
    val type: ObjectType = ObjectType(name = "CommunityPointsLimitedEarnings")
  }
}
