/*
 * Holds a participation action, a participation source and a required Int value, with both enums
 * defined in tv.twitch.gql.type.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HypeTrainParticipationAction
import tv.twitch.gql.type.HypeTrainParticipationSource

data class HypeTrainNotificationThreshold(
  val action: HypeTrainParticipationAction,
  val source: HypeTrainParticipationSource,
  val value: Int,
) : Fragment.Data
