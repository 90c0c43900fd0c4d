package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateLiveUpNotificationValidationErrorCode(
  val rawValue: String,
) {
  FAILED_AUTOMOD("FAILED_AUTOMOD"),
  TOO_LONG("TOO_LONG"),
  USER_NOT_FOUND("USER_NOT_FOUND"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdateLiveUpNotificationValidationErrorCode")

    /**
     * Scans values() in declaration order and returns the first exact, case-sensitive match, so
     * "TOO_LONG" gives TOO_LONG, while "too_long" or an empty string gives UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): UpdateLiveUpNotificationValidationErrorCode {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
