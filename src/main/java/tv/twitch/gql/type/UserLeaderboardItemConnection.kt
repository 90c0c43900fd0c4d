package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A collection of user leaderboard items
 */
class UserLeaderboardItemConnection {
  companion object {
    /**
     * The name must equal the schema's type name exactly, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserLeaderboardItemConnection"
    )
  }
}
