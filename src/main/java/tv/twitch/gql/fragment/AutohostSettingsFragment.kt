/*
 * Holds three non-null autohost flags and the chosen non-null strategy.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.AutohostSettingsStrategy

data class AutohostSettingsFragment(
  val enabled: Boolean,
  val teamHost: Boolean,
  val deprioritizeVodcast: Boolean,
  val strategy: AutohostSettingsStrategy,
) : Fragment.Data
