/*
 * Declares the ObjectType named HypeTrainParticipationConversionRate as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrainParticipationConversionRate {
  companion object {
    val type = ObjectType("HypeTrainParticipationConversionRate")
  }
}
