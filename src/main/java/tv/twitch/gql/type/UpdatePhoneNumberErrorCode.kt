package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdatePhoneNumberErrorCode(
  val rawValue: String,
) {
  INVALID_PHONE_NUMBER("INVALID_PHONE_NUMBER"),
  LIMIT_REACHED("LIMIT_REACHED"),
  PHONE_LINKED_TO_SUSPENDED_ACCOUNT("PHONE_LINKED_TO_SUSPENDED_ACCOUNT"),
  PHONE_NUMBER_DISABLED_FOR_REUSE("PHONE_NUMBER_DISABLED_FOR_REUSE"),
  REAUTH_NEEDED("REAUTH_NEEDED"),
  REQUEST_THROTTLED("REQUEST_THROTTLED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdatePhoneNumberErrorCode")

    /**
     * A linear, case-sensitive scan, so "REAUTH_NEEDED" gives REAUTH_NEEDED, while a lowercase or
     * unlisted string gives UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): UpdatePhoneNumberErrorCode {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
