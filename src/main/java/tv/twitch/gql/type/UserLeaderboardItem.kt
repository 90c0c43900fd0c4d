package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Representation of an item in a leaderboard
 */
class UserLeaderboardItem {
  companion object {
    /**
     * The name must equal the schema's type name, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserLeaderboardItem"
    )
  }
}
