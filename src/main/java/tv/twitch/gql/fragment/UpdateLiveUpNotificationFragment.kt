/*
 * Result model for a live-up notification update. It has nullable broadcast settings, which may
 * hold notification info pairing a __typename with a LiveUpNotificationFragment, and a nullable
 * error that carries a required validation code.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationErrorCode

data class UpdateLiveUpNotificationFragment(
  val broadcastSettings: BroadcastSettings?,
  val error: Error?,
) : Fragment.Data {
  data class BroadcastSettings(
    val liveUpNotificationInfo: LiveUpNotificationInfo?,
  )

  data class LiveUpNotificationInfo(
    val __typename: String,
    val liveUpNotificationFragment: LiveUpNotificationFragment,
  )

  data class Error(
    val code: UpdateLiveUpNotificationValidationErrorCode,
  )
}
