/*
 * Lists the reasons a user can be restricted from chatting, mapping each GraphQL enum value to a
 * constant by its raw string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ChatRestrictedReason(
  val rawValue: String,
) {
  EMAIL_ALIAS_BANNED_FROM_CHANNEL("EMAIL_ALIAS_BANNED_FROM_CHANNEL"),
  FOLLOWERS_ONLY("FOLLOWERS_ONLY"),
  PHONE_NUMBER_ALIAS_BANNED_FROM_CHANNEL("PHONE_NUMBER_ALIAS_BANNED_FROM_CHANNEL"),
  REQUIRE_VERIFIED_PHONE_NUMBER("REQUIRE_VERIFIED_PHONE_NUMBER"),
  SLOW_MODE("SLOW_MODE"),
  SUBSCRIBERS_ONLY("SUBSCRIBERS_ONLY"),
  VERIFIED_EMAIL_ONLY("VERIFIED_EMAIL_ONLY"),
  VERIFIED_ONLY("VERIFIED_ONLY"),
  VERIFIED_PHONE_NUMBER_ONLY("VERIFIED_PHONE_NUMBER_ONLY"),
  /**
   * Catch-all for raw values that no listed constant matches.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ChatRestrictedReason")

    /**
     * Scans every constant for an exact, case-sensitive raw value match, so "slow_mode" or an
     * unlisted server value returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ChatRestrictedReason = ChatRestrictedReason.values().find {
      it.rawValue == rawValue
    } ?: ChatRestrictedReason.UNKNOWN__
  }
}
