/*
 * Holds hype train progress: a level wrapper plus goal, progression, total and remaining seconds
 * as integers.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainProgress(
  val level: Level,
  val goal: Int,
  val progression: Int,
  val total: Int,
  val remainingSeconds: Int,
) : Fragment.Data {
  data class Level(
    val __typename: String,
    val hypeTrainLevel: HypeTrainLevel,
  )
}
