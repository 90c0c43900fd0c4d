/*
 * Enum of reminder error codes, each constant keeping its raw string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SetScheduleReminderErrorCode(val rawValue: String) {
  FAILED_PRECONDITION("FAILED_PRECONDITION"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN("UNKNOWN"),
  /**
   * Fallback for raw values this client does not know.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SetScheduleReminderErrorCode")

    /**
     * Scans the constants for a matching rawValue: "NOT_FOUND" gives NOT_FOUND, "UNKNOWN" gives
     * UNKNOWN, and any unlisted string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SetScheduleReminderErrorCode = values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
