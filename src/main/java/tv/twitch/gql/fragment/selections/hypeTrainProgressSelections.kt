/*
 * Selects hype train progress: the current level, read through hypeTrainLevelSelections.root, and
 * four non-null integers, goal, progression, total and remainingSeconds.
 * hypeTrainExecutionSelections embeds this root under progress, giving the path execution,
 * progress, level, rewards.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object hypeTrainProgressSelections {
  /**
   * level is the only nullable field in this set; its fields are read only when the returned
   * typename is HypeTrainLevel, which then brings in reward fields too.
   */
  private val __level: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HypeTrainLevel",
      possibleTypes = listOf("HypeTrainLevel")
    ).selections(hypeTrainLevelSelections.root).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "level",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__level).build(),
    CompiledField.Builder(
      name = "goal",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "progression",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "remainingSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )
}
