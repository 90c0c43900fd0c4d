/*
 * Maps HypeTrainDifficulty strings to constants via safeValueOf, which returns UNKNOWN__ when no
 * rawValue matches.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Constants are listed alphabetically, so ordinal order puts MEDIUM after INSANE.
 */
enum class HypeTrainDifficulty(val rawValue: String) {
  EASY("EASY"),
  HARD("HARD"),
  INSANE("INSANE"),
  MEDIUM("MEDIUM"),
  SUPER_HARD("SUPER_HARD"),
  UNKNOWN("UNKNOWN"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HypeTrainDifficulty")

    fun safeValueOf(rawValue: String): HypeTrainDifficulty {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
