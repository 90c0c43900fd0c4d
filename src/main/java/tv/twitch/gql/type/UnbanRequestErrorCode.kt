/*
 * Mirrors the UnbanRequestErrorCode GraphQL enum and maps incoming strings to constants by
 * rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UnbanRequestErrorCode(
  val rawValue: String,
) {
  INVALID_UPDATE("INVALID_UPDATE"),
  REQUEST_NOT_FOUND("REQUEST_NOT_FOUND"),
  UNAUTHORIZED("UNAUTHORIZED"),
  /**
   * UNKNOWN is a listed value, distinct from the UNKNOWN__ fallback that safeValueOf returns for
   * unmatched strings.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "UnbanRequestErrorCode")

    /**
     * An exact, case-sensitive scan over all five constants.
     */
    fun safeValueOf(rawValue: String): UnbanRequestErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
