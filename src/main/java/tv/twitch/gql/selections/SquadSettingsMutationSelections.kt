/*
 * Selection tree for the updateSquadInvitePolicy mutation: root passes the input variable and
 * reads back the user's squadStreamSettings. From those settings it reads the non-null
 * canAccessSquads flag and the nullable incomingInvitePolicy enum. The squadStreamSettings list
 * matches the one in SquadStreamSettingsQuerySelections, so the mutation result and that query
 * share a shape at this level.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy
import tv.twitch.gql.type.SquadStreamSettings
import tv.twitch.gql.type.UpdateSquadInvitePolicyPayload
import tv.twitch.gql.type.User

internal object SquadSettingsMutationSelections {
  /**
   * incomingInvitePolicy is a schema enum and nullable, unlike canAccessSquads.
   */
  private val squadStreamSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canAccessSquads",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "incomingInvitePolicy",
      type = SquadStreamIncomingInvitePolicy.type
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "squadStreamSettings",
      type = SquadStreamSettings.type
    )
      .selections(squadStreamSettings)
      .build()
  )

  /**
   * The payload exposes the settings only through user, which is nullable.
   */
  private val updateSquadInvitePolicy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .selections(user)
      .build()
  )

  /**
   * root must stay last, since it reads updateSquadInvitePolicy while it initialises.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSquadInvitePolicy",
      type = UpdateSquadInvitePolicyPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(updateSquadInvitePolicy)
      .build()
  )
}
