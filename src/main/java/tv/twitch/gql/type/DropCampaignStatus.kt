/*
 * Maps the lifecycle status strings of a drop campaign onto Kotlin constants, with UNKNOWN__ for
 * any unlisted status.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DropCampaignStatus(val rawValue: String) {
  ACTIVE(rawValue = "ACTIVE"),
  DISABLED(rawValue = "DISABLED"),
  EXPIRED(rawValue = "EXPIRED"),
  TEST(rawValue = "TEST"),
  UPCOMING(rawValue = "UPCOMING"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DropCampaignStatus",
    )

    /**
     * Any status string outside the five listed, or in another letter case, becomes UNKNOWN__, so
     * a when over the result must handle that case.
     */
    fun safeValueOf(rawValue: String): DropCampaignStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
