/*
 * Describes the response shape of updateBroadcastSettings, reading back the saved title and the
 * game's name. Title and game sit side by side under broadcastSettings, and game carries its own
 * nested selection.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateBroadcastSettingsPayload

public object UpdateIrlBroadcastSettingsMutationSelections {
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The two fields are listed in this order; title is non-null, while game is nullable and, when
   * present, must carry a non-null name.
   */
  private val broadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    )
    .selections(game)
    .build()
  )

  private val updateBroadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcastSettings",
      type = BroadcastSettings.type
    )
    .selections(broadcastSettings)
    .build()
  )

  /**
   * The server argument is named input, but its value comes from the operation variable
   * broadcastInput, so the operation must declare a variable with exactly that name.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateBroadcastSettings",
      type = UpdateBroadcastSettingsPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("broadcastInput")
      )
    ))
    .selections(updateBroadcastSettings)
    .build()
  )
}
