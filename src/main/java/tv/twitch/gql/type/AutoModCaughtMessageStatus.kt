/*
 * Lists the states of a caught message as constants holding their wire strings, with UNKNOWN__ as
 * the fallback for values not listed here.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class AutoModCaughtMessageStatus(val rawValue: String) {
  ALLOWED("ALLOWED"),
  APPROVED("APPROVED"),
  DENIED("DENIED"),
  EXPIRED("EXPIRED"),
  INVALID("INVALID"),
  /**
   * Has not been dealt with.
   */
  PENDING("PENDING"),
  /**
   * This is a default, unknown value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AutoModCaughtMessageStatus")

    /**
     * Matching is exact and case-sensitive, so "PENDING" gives PENDING while "pending" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AutoModCaughtMessageStatus =
        AutoModCaughtMessageStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
