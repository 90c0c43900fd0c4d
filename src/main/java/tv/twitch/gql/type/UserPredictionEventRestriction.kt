/*
 * Maps raw GraphQL strings for user prediction restrictions onto enum constants with an EnumType
 * descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Predictions restrictions of a user
 */
enum class UserPredictionEventRestriction(val rawValue: String) {
  CAN_MANAGE_PREDICTIONS(rawValue = "CAN_MANAGE_PREDICTIONS"),
  CATEGORY_REGION_LOCKED(rawValue = "CATEGORY_REGION_LOCKED"),
  REGION_LOCKED(rawValue = "REGION_LOCKED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserPredictionEventRestriction")

    /**
     * Scans values() for an exact rawValue match, so "region_locked" yields UNKNOWN__ rather than
     * REGION_LOCKED.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
