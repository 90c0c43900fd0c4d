/*
 * Lists the reasons a user may give for not renewing a subscription, as Kotlin constants tied to
 * the schema's strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DoNotRenewSubscriptionReasonCode(val rawValue: String) {
  BROADCASTER_INTERACTION(rawValue = "BROADCASTER_INTERACTION"),
  CHANGE_PAYMENT_METHOD(rawValue = "CHANGE_PAYMENT_METHOD"),
  FINANCIAL(rawValue = "FINANCIAL"),
  MANUAL_RENEW(rawValue = "MANUAL_RENEW"),
  NO_REASON_GIVEN(rawValue = "NO_REASON_GIVEN"),
  ONE_MONTH_ONLY(rawValue = "ONE_MONTH_ONLY"),
  OTHER(rawValue = "OTHER"),
  STREAM_SCHEDULE(rawValue = "STREAM_SCHEDULE"),
  VIEWER_SCHEDULE(rawValue = "VIEWER_SCHEDULE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Declared private, so unlike the sibling enums this descriptor cannot be read from outside
     * the companion.
     */
    private val type: EnumType = EnumType(
      name = "DoNotRenewSubscriptionReasonCode",
    )

    /**
     * An unlisted reason string maps to UNKNOWN__, not to OTHER or NO_REASON_GIVEN, which each
     * need their own exact string.
     */
    fun safeValueOf(rawValue: String): DoNotRenewSubscriptionReasonCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
