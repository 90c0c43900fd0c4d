/*
 * Maps ritual token redemption error strings from GraphQL to constants that each store their exact
 * wire string. The companion exposes the EnumType and a lookup that does not throw.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RedeemRitualTokenErrorCode(
  val rawValue: String
) {
  FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED("FOLLOWER_ONLY_MODE_ENFORCEMENT_FAILED"),
  SUB_ONLY_MODE_ENFORCEMENT_FAILED("SUB_ONLY_MODE_ENFORCEMENT_FAILED"),
  TOKEN_NOT_AVAILABLE("TOKEN_NOT_AVAILABLE"),
  TOKEN_NOT_FOUND("TOKEN_NOT_FOUND"),
  USER_CHAT_BANNED("USER_CHAT_BANNED"),
  USER_CHAT_TIMED_OUT("USER_CHAT_TIMED_OUT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RedeemRitualTokenErrorCode")

    fun safeValueOf(rawValue: String): RedeemRitualTokenErrorCode {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // Reached when no rawValue matches exactly, for example a lowercase spelling or any unlisted
      // code.
      return UNKNOWN__
    }
  }
}
