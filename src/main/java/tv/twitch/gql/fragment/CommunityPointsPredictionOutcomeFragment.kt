/*
 * Immutable prediction-outcome record that implements Apollo's Fragment.Data. Each top predictor
 * and the optional badge pairs a __typename with a nested fragment object, and badge is null when
 * absent.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.PredictionOutcomeColor

data class CommunityPointsPredictionOutcomeFragment(
  val id: String,
  val color: PredictionOutcomeColor,
  val title: String,
  val totalPoints: Int,
  val totalUsers: Int,
  val topPredictors: List<TopPredictor>,
  val badge: Badge?,
) : Fragment.Data {
  data class TopPredictor(
    val __typename: String,
    val communityPointsPredictionFragment: CommunityPointsPredictionFragment,
  )

  data class Badge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )
}
