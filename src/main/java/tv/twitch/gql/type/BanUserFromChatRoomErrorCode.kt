package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Ban error codes.
 */
enum class BanUserFromChatRoomErrorCode(val rawValue: String) {
  /**
   * Conflicting operation.
   */
  CONFLICT_OPERATION("CONFLICT_OPERATION"),
  /**
   * Bad duration.
   */
  DURATION_INVALID("DURATION_INVALID"),
  /**
   * User does not have permissions for this operation.
   */
  FORBIDDEN("FORBIDDEN"),
  /**
   * Too many requests.
   */
  RATE_EXCEEDED("RATE_EXCEEDED"),
  /**
   * Target is already banned.
   */
  TARGET_ALREADY_BANNED("TARGET_ALREADY_BANNED"),
  /**
   * Target is an admin.
   */
  TARGET_IS_ADMIN("TARGET_IS_ADMIN"),
  /**
   * Target is anonymous.
   */
  TARGET_IS_ANONYMOUS("TARGET_IS_ANONYMOUS"),
  /**
   * Target is the channel owner.
   */
  TARGET_IS_BROADCASTER("TARGET_IS_BROADCASTER"),
  /**
   * Target is a global mod.
   */
  TARGET_IS_GLOBAL_MOD("TARGET_IS_GLOBAL_MOD"),
  /**
   * Target is a mod.
   */
  TARGET_IS_MOD("TARGET_IS_MOD"),
  /**
   * Target is yourself.
   */
  TARGET_IS_SELF("TARGET_IS_SELF"),
  /**
   * Target is a staff member.
   */
  TARGET_IS_STAFF("TARGET_IS_STAFF"),
  /**
   * Target is a VIP.
   */
  TARGET_IS_VIP("TARGET_IS_VIP"),
  /**
   * Target not found.
   */
  TARGET_NOT_FOUND("TARGET_NOT_FOUND"),
  /**
   * This is a default, unknown value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("BanUserFromChatRoomErrorCode")

    /**
     * values() copies the constant array on every call, so each lookup is a linear scan over
     * fifteen entries. An unmatched code returns UNKNOWN__ instead of throwing, so error handling
     * has to treat UNKNOWN__ as an unrecognized failure.
     */
    fun safeValueOf(rawValue: String): BanUserFromChatRoomErrorCode =
        BanUserFromChatRoomErrorCode.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
