package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible error codes
 */
enum class SpendSubscriptionCreditErrorCode(val rawValue: String) {
  /**
   * Indicates that the user recently put credit towards this channel
   */
  TOO_MANY_RECENT_SPENDS("TOO_MANY_RECENT_SPENDS"),
  /**
   * The credit could not be spent
   */
  UNABLE_TO_SPEND("UNABLE_TO_SPEND"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("SpendSubscriptionCreditErrorCode")
    
    /**
     * Matches the wire string exactly and case-sensitively; any string no constant carries yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): SpendSubscriptionCreditErrorCode {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
