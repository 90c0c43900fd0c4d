/*
 * Maps PrivacyLawName strings to enum constants, and any string not listed falls back to
 * UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PrivacyLawName(
  val rawValue: String,
) {
  CCPA("CCPA"),
  GDPR("GDPR"),
  ROW("ROW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PrivacyLawName")
    /**
     * Uses an exact match, so "gdpr" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
