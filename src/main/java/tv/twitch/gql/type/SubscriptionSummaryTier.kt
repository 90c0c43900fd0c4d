/*
 * Enumerates the three summary tiers, each with its schema string in rawValue, plus an EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionSummaryTier(
  val rawValue: String,
) {
  TIER_1("TIER_1"),
  TIER_2("TIER_2"),
  TIER_3("TIER_3"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionSummaryTier")

    /**
     * Looks up entries by exact rawValue, so "TIER_2" yields TIER_2, while "2" or "tier_2" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubscriptionSummaryTier = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
