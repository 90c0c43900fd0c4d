/*
 * Describes the updateRaidSettings mutation, which passes the input variable as its argument. It
 * reads back the updated policy through nested levels: payload, then user, then raidSettings, then
 * incomingRaidsPolicy. Each level is a separate list built before the one that contains it, since
 * the object's properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.IncomingRaidsPolicy
import tv.twitch.gql.type.RaidSettings
import tv.twitch.gql.type.UpdateRaidSettingsPayload
import tv.twitch.gql.type.User

object RaidSettingsMutationSelections {
  /**
   * incomingRaidsPolicy is the only leaf selected and is non-null, while the enclosing
   * raidSettings and user objects are nullable.
   */
  private val raidSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "incomingRaidsPolicy",
      type = IncomingRaidsPolicy.type.notNull()
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "raidSettings",
      type = RaidSettings.type
    ).selections(
      selections = raidSettings
    ).build()
  )

  private val updateRaidSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(
      selections = user
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateRaidSettings",
      type = UpdateRaidSettingsPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = updateRaidSettings
    ).build()
  )
}
