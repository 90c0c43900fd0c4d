/*
 * Declares the ObjectType named HypeTrainApproachingEventsRemaining as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainApproachingEventsRemaining {
  companion object {
    val type = ObjectType("HypeTrainApproachingEventsRemaining")
  }
}
