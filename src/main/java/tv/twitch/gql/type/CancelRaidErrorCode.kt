package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * The error code returned from attemping to cancel a raid
 */
enum class CancelRaidErrorCode(val rawValue: String) {
  /**
   * Raid is targeted to an invalid channel, e.g. has a blocked relationship.
   */
  INVALID_CHANNEL("INVALID_CHANNEL"),
  /**
   * The channel does not have an active raid.
   */
  NO_ACTIVE_RAID("NO_ACTIVE_RAID"),
  /**
   * The specified raid does not exist.
   */
  RAID_DOES_NOT_EXIST("RAID_DOES_NOT_EXIST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Suppress("DEPRECATION")
    val type = EnumType(
       name = "CancelRaidErrorCode"
    )

    /**
     * Any error code string outside this enum returns UNKNOWN__, so reading an unexpected code
     * never throws.
     */
    fun safeValueOf(rawValue: String): CancelRaidErrorCode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
