/*
 * Declares, as Apollo compiled selections, the fields a query requests for a prediction event and
 * how nullable each one is. Each nested list is passed to its parent field through
 * selections(...). The outcomes list reuses the outcome fragment's root, and that root in turn
 * pulls in the prediction fragment's root. Kotlin runs these property initializers top to bottom
 * when the object is first used, so each child list must stay above the field that references it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * createdBy is an actor type, so __typename is always selected. The User fields apply only when
   * the returned actor's type matches the User condition; any other actor yields just __typename.
   */
  private val createdBy: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(onUser).build()
  )

  /**
   * Reusing the outcome fragment's root keeps outcome fields defined in one place, so editing that
   * root also changes what this event selection fetches.
   */
  private val outcomes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "PredictionOutcome",
      possibleTypes = listOf("PredictionOutcome")
    ).selections(CommunityPointsPredictionOutcomeFragmentSelections.root).build()
  )

  /**
   * winningOutcome selects only the id, so any other outcome details have to come from the
   * outcomes list.
   */
  private val winningOutcome: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * outcomes uses notNull().list().notNull(), which is [PredictionOutcome!]!: neither the list nor
   * any of its elements may be null. In contrast, channel, createdBy, endedAt and winningOutcome
   * have no notNull wrapper and may come back null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("channel", Channel.type).selections(channel).build(),
    CompiledField.Builder("createdAt", Time.type.notNull()).build(),
    CompiledField.Builder("createdBy", PredictionEventActor.type).selections(createdBy).build(),
    CompiledField.Builder("endedAt", Time.type).build(),
    CompiledField.Builder("outcomes", PredictionOutcome.type.notNull().list().notNull()).selections(outcomes).build(),
    CompiledField.Builder("predictionWindowSeconds", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("status", PredictionEventStatus.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("winningOutcome", PredictionOutcome.type).selections(winningOutcome).build()
  )
}
