/*
 * Holds the GraphQL object type name DeleteRecommendationFeedbackPayload for Apollo code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DeleteRecommendationFeedbackPayload {
  companion object {
    val type: ObjectType = ObjectType("DeleteRecommendationFeedbackPayload")
  }
}
