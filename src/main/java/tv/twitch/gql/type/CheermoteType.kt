/*
 * Maps the CheermoteType enum's wire strings to Kotlin constants, and the companion exposes the
 * EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CheermoteType(
  val rawValue: String
) {
  ANONYMOUS("ANONYMOUS"),
  CHARITY("CHARITY"),
  CUSTOM("CUSTOM"),
  DEFAULT("DEFAULT"),
  DISPLAY_ONLY("DISPLAY_ONLY"),
  FIRST_PARTY("FIRST_PARTY"),
  SPONSORED("SPONSORED"),
  THIRD_PARTY("THIRD_PARTY"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CheermoteType")

    /**
     * Scans values() for an exact, case-sensitive match, so "GOLD" or "default" both fall back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CheermoteType =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
