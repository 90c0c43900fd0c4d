package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A leaderboard with users in positions
 */
class UserLeaderboard {
  companion object {
    /**
     * This name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectType(
        name = "UserLeaderboard"
    )
  }
}
