/*
 * Declares the ObjectType named HypeTrainNotificationThreshold as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainNotificationThreshold {
  companion object {
    val type = ObjectType("HypeTrainNotificationThreshold")
  }
}
