/*
 * Maps ad platform strings to constants, with UNKNOWN__ for any value not listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class AdPlatform(
  public val rawValue: String,
) {
  ANDROID_PHONE("ANDROID_PHONE"),
  ANDROID_TABLET("ANDROID_TABLET"),
  IOS_PHONE("IOS_PHONE"),
  IOS_TABLET("IOS_TABLET"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    private val type: EnumType = EnumType("AdPlatform")

    /**
     * Matching is exact on rawValue, so "IOS_PHONE" gives IOS_PHONE and any other string gives
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AdPlatform = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
