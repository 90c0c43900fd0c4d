/*
 * Result model with nullable broadcast settings, which hold a required title and an optional game
 * name, and a nullable UpdateBroadcastSettingsErrorCode.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode

data class UpdateBroadcastSettingsFragment(
  val broadcastSettings: BroadcastSettings?,
  val error: UpdateBroadcastSettingsErrorCode?,
) : Fragment.Data {
  data class BroadcastSettings(
    val title: String,
    val game: Game?,
  )

  data class Game(
    val name: String,
  )
}
