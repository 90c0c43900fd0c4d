/*
 * Declares the ObjectType named HypeTrainConductor as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainConductor {
  companion object {
    val type = ObjectType("HypeTrainConductor")
  }
}
