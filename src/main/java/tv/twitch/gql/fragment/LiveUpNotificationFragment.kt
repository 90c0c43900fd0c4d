/*
 * Holds a live-up notification text and a default flag, both of which may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveUpNotificationFragment(
  val isDefault: Boolean?,
  val liveUpNotification: String?,
) : Fragment.Data
