/*
 * Selects four required autohost settings: three Boolean switches and a strategy value.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.AutohostSettingsStrategy
import tv.twitch.gql.type.GraphQLBoolean

object AutohostSettingsFragmentSelections {
  /**
   * All four fields are non-null, so a parsed fragment always has each of them. strategy is typed
   * as the AutohostSettingsStrategy enum rather than a plain string.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "teamHost",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "deprioritizeVodcast",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "strategy",
          type = AutohostSettingsStrategy.type.notNull()
      ).build()
  )
}
