/*
 * Maps gift kinds to raw strings. safeValueOf scans every constant for an exact match, so
 * "COMMUNITY" gives COMMUNITY, while "community" or any other unmatched string gives UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class GiftType(
  public val rawValue: String
) {
  COMMUNITY("COMMUNITY"),
  SINGLE_RECIPIENT("SINGLE_RECIPIENT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("GiftType")

    public fun safeValueOf(rawValue: String): GiftType {
      var result: GiftType? = null
      values().forEach {
        if (it.rawValue == rawValue) {
          result = it
        }
      }
      return result ?: UNKNOWN__
    }
  }
}
