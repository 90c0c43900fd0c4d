package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainProgress(
  val level: Level?,
  val goal: String?,
  val progression: String?,
  val total: String?,
  val remainingSeconds: String?,
) : Fragment.Data {
  data class Level(
    val __typename: String,
    val hypeTrainLevel: HypeTrainLevel?,
  )
}
