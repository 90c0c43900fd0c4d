/*
 * Maps the error-code strings of the DisableTwoFactorErrorCode GraphQL enum onto Kotlin constants,
 * and registers the enum's schema name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DisableTwoFactorErrorCode(val rawValue: String) {
  REAUTH_NEEDED(rawValue = "REAUTH_NEEDED"),
  UNKNOWN_ERROR(rawValue = "UNKNOWN_ERROR"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DisableTwoFactorErrorCode",
    )

    /**
     * Searches values() one by one, so any string that matches no rawValue yields UNKNOWN__ rather
     * than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): DisableTwoFactorErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
