/*
 * Declares the fields requested for a prediction outcome: its id, color, title, point and user
 * totals, top predictors and an optional badge. The top predictors reuse the prediction fragment's
 * root, and the badge reuses the user badge fragment's root. Each of these is wrapped in an inline
 * fragment behind __typename. The event fragment embeds this root for its outcomes.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Prediction
import tv.twitch.gql.type.PredictionOutcomeColor

object CommunityPointsPredictionOutcomeFragmentSelections {
  /**
   * topPredictors is declared in root as [Prediction!]!, so an outcome with no predictors yields
   * an empty list rather than null.
   */
  private val topPredictors: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Prediction",
      possibleTypes = listOf("Prediction")
    ).selections(CommunityPointsPredictionFragmentSelections.root).build()
  )

  private val badge: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf("Badge")
    ).selections(UserBadgeFragmentSelections.root).build()
  )

  /**
   * topPredictors and badge must stay above root, because root reads them during object
   * initialization and a list declared later would still be null at that point.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("color", PredictionOutcomeColor.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("totalPoints", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("totalUsers", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("topPredictors", Prediction.type.notNull().list().notNull()).selections(topPredictors).build(),
    CompiledField.Builder("badge", Badge.type).selections(badge).build()
  )
}
