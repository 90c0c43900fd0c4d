/*
 * Declares the InterfaceType named HypeTrainReward as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.InterfaceType

class HypeTrainReward {
  companion object {
    val type = InterfaceType("HypeTrainReward")
  }
}
