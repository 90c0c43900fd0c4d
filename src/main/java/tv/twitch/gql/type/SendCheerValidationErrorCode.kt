/*
 * Maps the schema's SendCheerValidationErrorCode strings to Kotlin constants, each holding its
 * exact wire string as rawValue. The companion names the schema enum and converts incoming strings
 * back to constants without failing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SendCheerValidationErrorCode(val rawValue: String) {
 AMOUNT_BELOW_MIN_BITS("AMOUNT_BELOW_MIN_BITS"),
 ANONYMOUS_CHEERMOTE_NOT_ALLOWED("ANONYMOUS_CHEERMOTE_NOT_ALLOWED"),
 AUTO_MOD_MESSAGE("AUTO_MOD_MESSAGE"),
 AUTO_MOD_PENDING("AUTO_MOD_PENDING"),
 CHANNEL_BLOCKED_TERMS("CHANNEL_BLOCKED_TERMS"),
 CHANNEL_INELIGIBLE("CHANNEL_INELIGIBLE"),
 EMOTE_AMOUNT_BELOW_MIN_BITS("EMOTE_AMOUNT_BELOW_MIN_BITS"),
 INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE"),
 INVALID_ANONYMOUS_MESSAGE("INVALID_ANONYMOUS_MESSAGE"),
 INVALID_BITS_AMOUNT("INVALID_BITS_AMOUNT"),
 INVALID_BITS_MESSAGE("INVALID_BITS_MESSAGE"),
 INVALID_EVENT_ID("INVALID_EVENT_ID"),
 MESSAGE_LENGTH_EXCEEDED("MESSAGE_LENGTH_EXCEEDED"),
 REQUEST_THROTTLED("REQUEST_THROTTLED"),
 TOO_LARGE_BITS_EMOTE("TOO_LARGE_BITS_EMOTE"),
 TOO_LARGE_CHEER("TOO_LARGE_CHEER"),
 /**
  * UNKNOWN is a real schema value matched by its own string; it differs from UNKNOWN__, which only
  * safeValueOf returns for unmatched input.
  */
 UNKNOWN("UNKNOWN"),
 USER_BANNED("USER_BANNED"),
 USER_INELIGIBLE("USER_INELIGIBLE"),
 USER_SUSPENDED("USER_SUSPENDED"),
 ZALGO_MESSAGE("ZALGO_MESSAGE"),
 /**
  * Auto generated constant for unknown enum values
  */
 UNKNOWN__("UNKNOWN__");

 companion object {
   val type = EnumType("SendCheerValidationErrorCode")

   /**
    * Scans values() with a case-sensitive match: "USER_BANNED" gives USER_BANNED, while
    * "user_banned" or a value newer than this enum gives UNKNOWN__ instead of throwing as valueOf
    * would.
    */
   fun safeValueOf(rawValue: String): SendCheerValidationErrorCode =
       values().find { it.rawValue == rawValue } ?: UNKNOWN__
 }
}
