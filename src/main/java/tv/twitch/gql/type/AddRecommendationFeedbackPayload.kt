/*
 * Carries only a schema type descriptor for AddRecommendationFeedbackPayload and has no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AddRecommendationFeedbackPayload {
  companion object {
    val type: ObjectType = ObjectType("AddRecommendationFeedbackPayload")
  }
}
