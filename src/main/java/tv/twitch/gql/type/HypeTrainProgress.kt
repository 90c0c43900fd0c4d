/*
 * Declares the ObjectType named HypeTrainProgress as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainProgress {
  companion object {
    val type = ObjectType("HypeTrainProgress")
  }
}
