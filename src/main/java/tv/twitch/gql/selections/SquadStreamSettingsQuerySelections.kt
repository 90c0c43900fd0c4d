/*
 * Selection tree for a query that reads currentUser's squad stream settings: root selects
 * currentUser, then squadStreamSettings, then the canAccessSquads flag and incomingInvitePolicy.
 * The query takes no arguments or variables.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy
import tv.twitch.gql.type.SquadStreamSettings
import tv.twitch.gql.type.User

internal object SquadStreamSettingsQuerySelections {
  /**
   * canAccessSquads is non-null, and the policy is nullable.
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

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "squadStreamSettings",
      type = SquadStreamSettings.type
    )
      .selections(squadStreamSettings)
      .build()
  )

  /**
   * currentUser is nullable, so a response may carry no user and therefore no settings.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    )
      .selections(currentUser)
      .build()
  )
}
