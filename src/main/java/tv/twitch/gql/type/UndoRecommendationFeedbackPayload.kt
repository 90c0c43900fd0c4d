/*
 * Holds the Apollo ObjectType descriptor for this GraphQL payload type, reachable without an
 * instance.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UndoRecommendationFeedbackPayload {
  companion object {
    val type = ObjectType("UndoRecommendationFeedbackPayload")
  }
}
