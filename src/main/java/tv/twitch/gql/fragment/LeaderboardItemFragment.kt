/*
 * Holds one ranked leaderboard entry with its score and an optional user.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class LeaderboardItemFragment(
  val rank: Int,
  val score: Int,
  val user: User?,
) : Fragment.Data {
  data class User(
    val id: String,
    val displayName: String,
  )
}
