/*
 * Declares the ObjectType named HypeTrainParticipation as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainParticipation {
  companion object {
    val type = ObjectType("HypeTrainParticipation")
  }
}
