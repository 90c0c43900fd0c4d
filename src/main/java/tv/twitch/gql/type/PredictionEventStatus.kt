/*
 * Maps PredictionEventStatus strings to enum constants, and UNKNOWN__ catches any string that
 * matches none of them.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PredictionEventStatus(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  CANCELED("CANCELED"),
  CANCEL_PENDING("CANCEL_PENDING"),
  LOCKED("LOCKED"),
  RESOLVED("RESOLVED"),
  RESOLVE_PENDING("RESOLVE_PENDING"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PredictionEventStatus")
    /**
     * Scans values() for an exact, case-sensitive match, so "active" or an unlisted "PAUSED"
     * returns UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
