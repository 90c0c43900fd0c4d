/*
 * Builds the compiled selections for a query that reads a user's recent predictions on a channel,
 * reached through user(id) → channel → self → recentPredictions. Each prediction is matched
 * through __typename and filled in by the community points prediction fragment. Every nested list
 * is declared before the list that passes it to selections. The object's properties initialize in
 * order, so a forward reference would still be null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsPredictionFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Prediction
import tv.twitch.gql.type.User

public object GetUserPredictionsForChannelQuerySelections {
  private val recentPredictions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Prediction",
      possibleTypes = listOf(
        "Prediction"
      )
    )
    .selections(CommunityPointsPredictionFragmentSelections.root)
    .build()
  )

  /**
   * Prediction.type.notNull().list() models [Prediction!], so the list may be null but no entry in
   * it may be.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recentPredictions",
      type = Prediction.type.notNull().list()
    )
    .selections(recentPredictions)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = ChannelSelfEdge.type
    )
    .selections(self)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  /**
   * The user argument binds to a variable named id, not userID as in the other user lookups in
   * this package, so callers must supply id.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(CompiledArgument(
      name = "id",
      value = CompiledVariable("id")
    )))
    .selections(user)
    .build()
  )
}
