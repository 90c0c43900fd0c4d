/*
 * Declares the ObjectType named HypeTrainConductorReward as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainConductorReward {
  companion object {
    val type = ObjectType("HypeTrainConductorReward")
  }
}
