/*
 * Holds a prediction record with a required id, points and predictedAt, plus an optional
 * acknowledgement flag, pointsWon, result enum, user, outcome and event; the event nests an
 * optional channel.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.PredictionResult

data class CommunityPointsPredictionFragment(
  val id: String,
  val isResultAcknowledged: Boolean?,
  val points: Int,
  val pointsWon: Int?,
  val predictedAt: String,
  val result: PredictionResult?,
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
