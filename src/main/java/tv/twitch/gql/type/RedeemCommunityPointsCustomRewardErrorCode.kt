/*
 * Maps the custom reward redemption error-code strings from GraphQL to Kotlin constants. Each
 * constant keeps its exact wire string in rawValue, and the companion holds the Apollo EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RedeemCommunityPointsCustomRewardErrorCode(
  val rawValue: String
) {
  CHANNEL_SETTINGS("CHANNEL_SETTINGS"),
  DISABLED("DISABLED"),
  DUPLICATE_TRANSACTION("DUPLICATE_TRANSACTION"),
  FORBIDDEN("FORBIDDEN"),
  GLOBAL_COOLDOWN("GLOBAL_COOLDOWN"),
  MAX_PER_STREAM("MAX_PER_STREAM"),
  MAX_PER_USER_PER_STREAM("MAX_PER_USER_PER_STREAM"),
  MESSAGE_IS_COMMAND("MESSAGE_IS_COMMAND"),
  NOT_ENOUGH_POINTS("NOT_ENOUGH_POINTS"),
  NOT_FOUND("NOT_FOUND"),
  PROPERTIES_MISMATCH("PROPERTIES_MISMATCH"),
  STREAM_NOT_LIVE("STREAM_NOT_LIVE"),
  TRANSACTION_IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
  UNKNOWN("UNKNOWN"),
  USER_BANNED("USER_BANNED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RedeemCommunityPointsCustomRewardErrorCode")

    /**
     * Scans the constants in declaration order and compares rawValue exactly and case-sensitively,
     * so "NOT_FOUND" returns NOT_FOUND while "not_found" falls through.
     */
    fun safeValueOf(rawValue: String): RedeemCommunityPointsCustomRewardErrorCode {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // An unlisted string becomes UNKNOWN__ instead of an exception like valueOf would throw, so
      // parsing never fails on an unlisted code.
      return UNKNOWN__
    }
  }
}
