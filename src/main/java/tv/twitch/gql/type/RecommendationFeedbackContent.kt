package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

// @generated
class RecommendationFeedbackContent {
  companion object {
    val type: UnionType = UnionType(
    "RecommendationFeedbackContent",
    Channel.type,
    Game.type,
    Video.type,
    )
  }
}
