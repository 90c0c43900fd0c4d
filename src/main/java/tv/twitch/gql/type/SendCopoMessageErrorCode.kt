/*
 * Maps the schema's SendCopoMessageErrorCode strings to constants whose rawValue is the exact wire
 * string. The companion names the schema enum and turns incoming strings back into constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SendCopoMessageErrorCode(val rawValue: String) {
 AUTOMOD_HELD("AUTOMOD_HELD"),
 BLIZZARD_CONNECT_MODE("BLIZZARD_CONNECT_MODE"),
 CHANNEL_SETTINGS("CHANNEL_SETTINGS"),
 EMOTE_ONLY("EMOTE_ONLY"),
 FOLLOWERS_ONLY("FOLLOWERS_ONLY"),
 FOLLOWERS_ONLY_ZERO("FOLLOWERS_ONLY_ZERO"),
 INSUFFICIENT_POINTS("INSUFFICIENT_POINTS"),
 MESSAGE_IS_COMMAND("MESSAGE_IS_COMMAND"),
 MESSAGE_REJECTED("MESSAGE_REJECTED"),
 MSG_DUPLICATE("MSG_DUPLICATE"),
 R9K_MODE("R9K_MODE"),
 REWARD_COST_MISMATCH("REWARD_COST_MISMATCH"),
 REWARD_DISABLED("REWARD_DISABLED"),
 REWARD_FORBIDDEN("REWARD_FORBIDDEN"),
 SERVER_ERROR("SERVER_ERROR"),
 SLOW_MODE("SLOW_MODE"),
 SUBS_ONLY("SUBS_ONLY"),
 TRANSACTION_ALREADY_COMMITTED("TRANSACTION_ALREADY_COMMITTED"),
 TRANSACTION_IN_PROGRESS("TRANSACTION_IN_PROGRESS"),
 /**
  * UNKNOWN comes from the server as its own value; UNKNOWN__ exists only as the fallback for
  * strings that match no constant.
  */
 UNKNOWN("UNKNOWN"),
 USER_BANNED("USER_BANNED"),
 USER_SUSPENDED("USER_SUSPENDED"),
 USER_TIMED_OUT("USER_TIMED_OUT"),
 VERIFIED_ACCOUNT("VERIFIED_ACCOUNT"),
 /**
  * Auto generated constant for unknown enum values
  */
 UNKNOWN__("UNKNOWN__");

 companion object {
   val type = EnumType("SendCopoMessageErrorCode")

   /**
    * Looks through values() for an exact, case-sensitive match, so "SLOW_MODE" maps to SLOW_MODE
    * and any unmatched string maps to UNKNOWN__ rather than raising an exception.
    */
   fun safeValueOf(rawValue: String): SendCopoMessageErrorCode =
       values().find { it.rawValue == rawValue } ?: UNKNOWN__
 }
}
