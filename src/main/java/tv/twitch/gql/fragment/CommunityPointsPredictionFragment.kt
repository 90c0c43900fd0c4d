package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class CommunityPointsPredictionFragment(
  val id: String,
  val isResultAcknowledged: String?,
  val points: Int,
  val pointsWon: String?,
  val predictedAt: String?,
  val result: String?,
  val user: User?,
  val outcome: Outcome?,
  val event: Event?,
) : Fragment.Data {
  data class User(
    val id: String,
    val displayName: String,
  )

  data class Outcome(
    val id: String,
  )

  data class Event(
    val id: String,
    val channel: Channel?,
  )

  data class Channel(
    val id: String,
  )
}
