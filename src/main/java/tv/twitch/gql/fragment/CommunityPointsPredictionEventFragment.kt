/*
 * Models a prediction event with its outcomes and an optional channel, creator and winning
 * outcome; times are kept as strings and status as PredictionEventStatus.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment
import tv.twitch.gql.type.PredictionEventStatus

data class CommunityPointsPredictionEventFragment(
  val id: String,
  val channel: Channel?,
  val createdAt: String,
  val createdBy: CreatedBy?,
  val endedAt: String?,
  val outcomes: List<Outcome>,
  val predictionWindowSeconds: Int,
  val status: PredictionEventStatus,
  val title: String,
  val winningOutcome: WinningOutcome?,
) : Fragment.Data {
  data class Channel(
    val id: String,
  )

  /**
   * onUser is filled only when the creator's __typename is User; other creator types keep just the
   * type name.
   */
  data class CreatedBy(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val displayName: String,
    val id: String,
  )

  data class Outcome(
    val __typename: String,
    val communityPointsPredictionOutcomeFragment: CommunityPointsPredictionOutcomeFragment,
  )

  data class WinningOutcome(
    val id: String,
  )
}
