package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdatePhoneNumberConfirmationErrorCode(
  val rawValue: String,
) {
  INVALID_OTP("INVALID_OTP"),
  INVALID_PHONE_NUMBER("INVALID_PHONE_NUMBER"),
  LIMIT_REACHED("LIMIT_REACHED"),
  MISSING_OTP("MISSING_OTP"),
  PHONE_LINKED_TO_SUSPENDED_ACCOUNT("PHONE_LINKED_TO_SUSPENDED_ACCOUNT"),
  PHONE_NUMBER_DISABLED_FOR_REUSE("PHONE_NUMBER_DISABLED_FOR_REUSE"),
  REAUTH_NEEDED("REAUTH_NEEDED"),
  REQUEST_THROTTLED("REQUEST_THROTTLED"),
  /**
   * UNKNOWN_ERROR is a listed code matched by its own string, separate from the UNKNOWN__
   * fallback.
   */
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdatePhoneNumberConfirmationErrorCode")

    /**
     * Unlike valueOf, this returns UNKNOWN__ rather than throwing, so "LIMIT_REACHED" maps
     * directly and "BOGUS" falls through.
     */
    fun safeValueOf(rawValue: String): UpdatePhoneNumberConfirmationErrorCode {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
