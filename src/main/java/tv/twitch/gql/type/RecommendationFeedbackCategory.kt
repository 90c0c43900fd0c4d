package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

// @generated
enum class RecommendationFeedbackCategory(val rawValue: String) {
  ALREADY_WATCHED("ALREADY_WATCHED"),
  NOT_INTERESTED("NOT_INTERESTED"),
  OFFENSIVE("OFFENSIVE"),
  OTHER("OTHER"),
  UNSPECIFIED("UNSPECIFIED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
    "RecommendationFeedbackCategory",
    )
  }
}
