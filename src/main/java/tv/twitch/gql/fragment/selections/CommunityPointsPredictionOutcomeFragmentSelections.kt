package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Prediction
import tv.twitch.gql.type.PredictionOutcomeColor

object CommunityPointsPredictionOutcomeFragmentSelections {
  /**
   * topPredictors is a non-null list of non-null entries; __typename lets each entry be matched
   * against the Prediction fragment.
   */
  private val topPredictors: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder(
      typeCondition = "Prediction",
      possibleTypes = listOf("Prediction")
    ).selections(CommunityPointsPredictionFragmentSelections.root).build()
  )

  private val badge: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf("Badge")
    ).selections(UserBadgeFragmentSelections.root).build()
  )

  /**
   * Reached from the event fragment's outcomes, and reaches the prediction and badge fragments, so
   * those objects initialize on this one's first access. badge is the only nullable field.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build(),
    CompiledField.Builder("color", CompiledGraphQL._notNull(PredictionOutcomeColor.type)).build(),
    CompiledField.Builder("title", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("totalPoints", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("totalUsers", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("topPredictors", CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(Prediction.type)))).selections(topPredictors).build(),
    CompiledField.Builder("badge", Badge.type).selections(badge).build()
  )
}
