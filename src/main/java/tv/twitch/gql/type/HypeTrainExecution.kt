/*
 * Declares the ObjectType named HypeTrainExecution as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainExecution {
  companion object {
    val type = ObjectType("HypeTrainExecution")
  }
}
