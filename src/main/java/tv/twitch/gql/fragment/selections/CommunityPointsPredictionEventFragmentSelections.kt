package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PredictionEventActor
import tv.twitch.gql.type.PredictionEventStatus
import tv.twitch.gql.type.PredictionOutcome
import tv.twitch.gql.type.Time

object CommunityPointsPredictionEventFragmentSelections {
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build()
  )

  private val onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayName", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build()
  )

  /**
   * __typename is selected beside the User fragment so each actor can be matched against it; an
   * actor of any other type yields only its type name.
   */
  private val createdBy: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(onUser).build()
  )

  /**
   * Reads the outcome fragment's root, so that object initializes first, and it in turn reaches
   * the prediction fragment.
   */
  private val outcomes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder(
      typeCondition = "PredictionOutcome",
      possibleTypes = listOf("PredictionOutcome")
    ).selections(CommunityPointsPredictionOutcomeFragmentSelections.root).build()
  )

  private val winningOutcome: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build()
  )

  /**
   * Declared after the private lists it uses, because object properties initialize top to bottom
   * and an earlier reference would still read null. Fields not wrapped in _notNull, such as
   * channel, endedAt and winningOutcome, may come back null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build(),
    CompiledField.Builder("channel", Channel.type).selections(channel).build(),
    CompiledField.Builder("createdAt", CompiledGraphQL._notNull(Time.type)).build(),
    CompiledField.Builder("createdBy", PredictionEventActor.type).selections(createdBy).build(),
    CompiledField.Builder("endedAt", Time.type).build(),
    CompiledField.Builder("outcomes", CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(PredictionOutcome.type)))).selections(outcomes).build(),
    CompiledField.Builder("predictionWindowSeconds", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("status", CompiledGraphQL._notNull(PredictionEventStatus.type)).build(),
    CompiledField.Builder("title", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("winningOutcome", PredictionOutcome.type).selections(winningOutcome).build()
  )
}
