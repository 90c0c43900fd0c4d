package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

// @generated
enum class RecommendationFeedbackType(val rawValue: String) {
  CATEGORY("CATEGORY"),
  CHANNEL("CHANNEL"),
  SHELF("SHELF"),
  UNSPECIFIED("UNSPECIFIED"),
  VOD("VOD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
    "RecommendationFeedbackType",
    )
  }
}
