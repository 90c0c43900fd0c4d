/*
 * Describes a query that reads the current user's incoming raids policy by nesting currentUser,
 * raidSettings and incomingRaidsPolicy, with no arguments or variables.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.IncomingRaidsPolicy
import tv.twitch.gql.type.RaidSettings
import tv.twitch.gql.type.User

object RaidSettingsQuerySelections {
  private val raidSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "incomingRaidsPolicy",
      type = IncomingRaidsPolicy.type.notNull()
    ).build()
  )

  /**
   * The path starts at currentUser, so no user identifier is passed. Both the user object and
   * raidSettings may be null, but a present raidSettings always carries a policy.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "raidSettings",
      type = RaidSettings.type
    ).selections(
      selections = raidSettings
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(
      selections = currentUser
    ).build()
  )
}
