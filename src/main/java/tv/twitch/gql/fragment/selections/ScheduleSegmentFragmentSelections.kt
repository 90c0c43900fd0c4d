/*
 * Selects one schedule segment: its id, start and optional end time, cancellation and reminder
 * flags, title, repeat count, base segment id and a list of categories. Each category is read
 * through an inline fragment on Game that reuses GameModelFragmentSelections.root.
 * ScheduleFragmentSelections embeds this root for every segment node, so changes here reach that
 * fragment as well.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time

object ScheduleSegmentFragmentSelections {
  /**
   * __typename is read with the Game fragment so that the game fields apply only when a category
   * resolves to Game.
   */
  private val categories: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "Game",
          possibleTypes = listOf("Game")
        ).selections(GameModelFragmentSelections.root).build()
      )

  /**
   * categories is [Game!]: the list may be null, but its entries may not. endAt and
   * repeatEndsAfterCount are nullable, so a segment may have no end time or repeat limit. startAt,
   * isCancelled, title, hasReminder and baseSegmentID are required.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "startAt",
          type = Time.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "categories",
          type = Game.type.notNull().list()
        ).selections(categories).build(), 
        CompiledField.Builder(
            name = "endAt",
          type = Time.type
        ).build(), 
        CompiledField.Builder(
            name = "isCancelled",
          type = GraphQLBoolean.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "title",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "hasReminder",
          type = GraphQLBoolean.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "repeatEndsAfterCount",
          type = GraphQLInt.type
        ).build(), 
        CompiledField.Builder(
            name = "baseSegmentID",
          type = GraphQLID.type.notNull()
        ).build()
      )
}
