/*
 * Enumerates benefit filter values, each with its schema string in rawValue, plus an EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionBenefitFilter(
  val rawValue: String,
) {
  ALL("ALL"),
  GIFT("GIFT"),
  PLATFORM("PLATFORM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionBenefitFilter")

    /**
     * Scans entries for an exact, case-sensitive rawValue match, so "GIFT" yields GIFT while
     * "gift" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubscriptionBenefitFilter = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
