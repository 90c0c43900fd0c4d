/*
 * Lists the response codes a prefix submission can return, each carrying its exact schema spelling
 * in rawValue, and exposes an EnumType descriptor naming the schema enum.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SubmitEmotePrefixResponseCode(
  val rawValue: String,
) {
  ERR_AFFILIATE_PREFIX_UPDATE_TOO_SOON("ERR_AFFILIATE_PREFIX_UPDATE_TOO_SOON"),
  ERR_INVALID_PREFIX_LENGTH("ERR_INVALID_PREFIX_LENGTH"),
  ERR_INVALID_PREFIX_REGEX("ERR_INVALID_PREFIX_REGEX"),
  ERR_INVALID_PREFIX_STATE("ERR_INVALID_PREFIX_STATE"),
  ERR_INVALID_USER("ERR_INVALID_USER"),
  ERR_NOT_IN_GOOD_STANDING("ERR_NOT_IN_GOOD_STANDING"),
  ERR_PREFIX_NOT_UNIQUE("ERR_PREFIX_NOT_UNIQUE"),
  ERR_PREFIX_UPDATE_TOO_SOON("ERR_PREFIX_UPDATE_TOO_SOON"),
  ERR_SUBMITTED_PREFIX_DOES_NOT_MATCH_AUTO_GENERATED_PREFIX("ERR_SUBMITTED_PREFIX_DOES_NOT_MATCH_AUTO_GENERATED_PREFIX"),
  ERR_UNKNOWN("ERR_UNKNOWN"),
  /**
   * UNKNOWN__ is a separate entry from ERR_UNKNOWN, with its own raw value, so the two never
   * compare equal.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubmitEmotePrefixResponseCode")
  }
}
