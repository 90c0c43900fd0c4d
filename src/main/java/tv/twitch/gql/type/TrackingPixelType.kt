/*
 * Mirrors the TrackingPixelType GraphQL enum, and each constant keeps its wire string in rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class TrackingPixelType(
  val rawValue: String,
) {
  DAR("DAR"),
  DCM("DCM"),
  SIZMEK("SIZMEK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "TrackingPixelType")

    /**
     * The match is case-sensitive, so "dcm" or any unlisted string yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): TrackingPixelType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
