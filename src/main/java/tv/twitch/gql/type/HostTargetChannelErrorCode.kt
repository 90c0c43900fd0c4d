/*
 * Maps HostTargetChannelErrorCode strings to Kotlin constants through the companion lookup, which
 * returns UNKNOWN__ for any string that matches no declared rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class HostTargetChannelErrorCode(val rawValue: String) {
  CANNOT_HOST_SELF("CANNOT_HOST_SELF"),
  TARGET_CHANNEL_ALREADY_HOSTED("TARGET_CHANNEL_ALREADY_HOSTED"),
  TARGET_CHANNEL_IN_BAD_STANDING("TARGET_CHANNEL_IN_BAD_STANDING"),
  UNHOSTABLE_CHANNEL("UNHOSTABLE_CHANNEL"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("HostTargetChannelErrorCode")

    /**
     * Scans values() in declaration order comparing rawValue exactly and case-sensitively, so
     * "cannot_host_self" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HostTargetChannelErrorCode {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }
  }
}
