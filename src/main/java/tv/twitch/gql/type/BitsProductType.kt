/*
 * Lists the Bits product kinds as constants holding their wire strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class BitsProductType(val rawValue: String) {
  PURCHASED_PRODUCT("PURCHASED_PRODUCT"),
  UNKNOWN("UNKNOWN"),
  /**
   * This is a default, unknown value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("BitsProductType")

    /**
     * "UNKNOWN" matches the UNKNOWN constant, and only strings matching no rawValue fall back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BitsProductType =
        BitsProductType.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
