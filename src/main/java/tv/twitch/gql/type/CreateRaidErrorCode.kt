/*
 * Maps raid creation error codes to constants holding their GraphQL strings, with a lookup that
 * falls back instead of failing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * CreateRaidErrorCode enumerates all the error cases in creating a Twitch raid.
 */
enum class CreateRaidErrorCode(
  val rawValue: String,
) {
  ALREADY_RAIDING("ALREADY_RAIDING"),
  CANNOT_RAID_THIS_CHANNEL("CANNOT_RAID_THIS_CHANNEL"),
  CANNOT_RAID_YOURSELF("CANNOT_RAID_YOURSELF"),
  INVALID_CHANNEL("INVALID_CHANNEL"),
  TARGET_DISABLED_RAIDS("TARGET_DISABLED_RAIDS"),
  TARGET_OUT_OF_NETWORK("TARGET_OUT_OF_NETWORK"),
  TOO_MANY_VIEWERS_TO_RAID("TOO_MANY_VIEWERS_TO_RAID"),
  /**
   * Fallback returned by safeValueOf for any string that matches no other constant.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CreateRaidErrorCode")

    /**
     * Scans the constants in order with a case-sensitive compare, so "already_raiding" gives
     * UNKNOWN__, not ALREADY_RAIDING.
     */
    fun safeValueOf(rawValue: String) = CreateRaidErrorCode.values().firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}
