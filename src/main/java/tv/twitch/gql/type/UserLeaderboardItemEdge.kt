package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Relationship type to get to leaderboard items
 */
class UserLeaderboardItemEdge {
  companion object {
    /**
     * This name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectType(
        name = "UserLeaderboardItemEdge"
    )
  }
}
