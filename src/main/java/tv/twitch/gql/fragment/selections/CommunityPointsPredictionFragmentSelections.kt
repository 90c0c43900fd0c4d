/*
 * Declares the fields requested for a Prediction object: its points, timing and result, plus
 * id-based selections for its user, outcome and parent event. It references no other fragment's
 * selections, so the outcome and event fragments can build on it without creating a cycle. The
 * nested lists sit above root because property initializers run in declaration order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PredictionEvent
import tv.twitch.gql.type.PredictionOutcome
import tv.twitch.gql.type.PredictionResult
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object CommunityPointsPredictionFragmentSelections {
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build()
  )

  private val outcome: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * event carries its own channel selection, so the channel id is reached through
   * event.channel.id. Either level may be null, since neither PredictionEvent nor Channel is
   * wrapped in notNull.
   */
  private val event: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("channel", Channel.type).selections(channel).build()
  )

  /**
   * Only id, points and predictedAt are notNull. isResultAcknowledged, pointsWon, result, user,
   * outcome and event may all be missing from a response, so code that reads them must handle
   * null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("isResultAcknowledged", GraphQLBoolean.type).build(),
    CompiledField.Builder("points", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("pointsWon", GraphQLInt.type).build(),
    CompiledField.Builder("predictedAt", Time.type.notNull()).build(),
    CompiledField.Builder("result", PredictionResult.type).build(),
    CompiledField.Builder("user", User.type).selections(user).build(),
    CompiledField.Builder("outcome", PredictionOutcome.type).selections(outcome).build(),
    CompiledField.Builder("event", PredictionEvent.type).selections(event).build()
  )
}
