/*
 * Enumerates subscription platforms, each with its schema string in rawValue, plus an EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionPlatform(
  val rawValue: String,
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  MOBILE_ALL("MOBILE_ALL"),
  NONE("NONE"),
  WEB("WEB"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionPlatform")

    /**
     * Scans entries for an exact rawValue match and never throws, so "WEB" yields WEB while
     * "DESKTOP" or "web" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubscriptionPlatform = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
