package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// @generated
class RecommendationFeedback {
  companion object {
    val type: ObjectType = ObjectType(
    "RecommendationFeedback",
    )
  }
}
