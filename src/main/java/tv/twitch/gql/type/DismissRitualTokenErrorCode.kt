/*
 * Maps the error-code strings returned for dismissing a ritual token onto Kotlin constants, with
 * UNKNOWN__ catching any other string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DismissRitualTokenErrorCode(val rawValue: String) {
  TOKEN_NOT_AVAILABLE(rawValue = "TOKEN_NOT_AVAILABLE"),
  TOKEN_NOT_FOUND(rawValue = "TOKEN_NOT_FOUND"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DismissRitualTokenErrorCode",
    )

    /**
     * Matching is exact and case-sensitive: "TOKEN_NOT_FOUND" maps to TOKEN_NOT_FOUND, but
     * "token_not_found" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DismissRitualTokenErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
