/*
 * Maps SetFreeformTagsErrorCode strings to enum constants and falls back to UNKNOWN__ for any
 * value that does not match.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SetFreeformTagsErrorCode(val rawValue: String) {
  FAILED_PRECONDITION("FAILED_PRECONDITION"),
  FORBIDDEN("FORBIDDEN"),
  INTERNAL_ERROR("INTERNAL_ERROR"),
  INVALID_REQUEST("INVALID_REQUEST"),
  RESOURCE_EXHAUSTED("RESOURCE_EXHAUSTED"),
  UNAUTHENTICATED("UNAUTHENTICATED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SetFreeformTagsErrorCode")

    /**
     * Compares rawValue exactly, including case, so "forbidden" in lower case matches no constant
     * and returns UNKNOWN__ rather than FORBIDDEN.
     */
    fun safeValueOf(rawValue: String): SetFreeformTagsErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
