/*
 * Declares the ObjectType named HypeTrainApproaching as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainApproaching {
  companion object {
    val type = ObjectType("HypeTrainApproaching")
  }
}
