/*
 * Declares the ObjectType named HypeTrainDifficultySettings as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainDifficultySettings {
  companion object {
    val type = ObjectType("HypeTrainDifficultySettings")
  }
}
