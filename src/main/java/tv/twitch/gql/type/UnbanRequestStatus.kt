/*
 * Mirrors the UnbanRequestStatus GraphQL enum and maps incoming status strings to constants by
 * rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UnbanRequestStatus(
  val rawValue: String,
) {
  ACKNOWLEDGED("ACKNOWLEDGED"),
  APPROVED("APPROVED"),
  CANCELED("CANCELED"),
  DENIED("DENIED"),
  /**
   * NONE is a listed status and is separate from the UNKNOWN__ fallback.
   */
  NONE("NONE"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "UnbanRequestStatus")

    /**
     * Uses an exact match, so "PENDING" gives PENDING while "pending" or an unlisted status gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UnbanRequestStatus = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
