/*
 * Declares the ObjectType named HypeTrainConfig as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainConfig {
  companion object {
    val type = ObjectType("HypeTrainConfig")
  }
}
