/*
 * Describes the selection for a broadcast-settings update result: the updated title, the game
 * name, and an error code. game is nested inside broadcastSettings, which is nested in root, so
 * the lists are declared in that order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode

public object UpdateBroadcastSettingsFragmentSelections {
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * title is non-null, but game is nullable. The name underneath it is only non-null once a game
   * object exists.
   */
  private val broadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(
      selections = game
    ).build()
  )

  /**
   * broadcastSettings and error are both nullable. error is a scalar of type
   * UpdateBroadcastSettingsErrorCode with no sub-selection.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcastSettings",
      type = BroadcastSettings.type
    ).selections(
      selections = broadcastSettings
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = UpdateBroadcastSettingsErrorCode.type
    ).build()
  )
}
