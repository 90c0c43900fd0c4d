/*
 * Declares the ObjectType named HypeTrainLevel as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainLevel {
  companion object {
    val type = ObjectType("HypeTrainLevel")
  }
}
