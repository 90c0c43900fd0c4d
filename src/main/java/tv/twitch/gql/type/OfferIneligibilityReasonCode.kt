/*
 * Maps the GraphQL enum OfferIneligibilityReasonCode onto Kotlin constants whose rawValue matches
 * the server string exactly, and safeValueOf turns incoming strings back into constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

// Enum Start
enum class OfferIneligibilityReasonCode(val rawValue: String) {
    ALREADY_PURCHASED("ALREADY_PURCHASED"),
    COULD_NOT_VERIFY("COULD_NOT_VERIFY"),
    INELIGIBLE_PURCHASER_LOCALE("INELIGIBLE_PURCHASER_LOCALE"),
    MAX_TOKEN_BALANCE("MAX_TOKEN_BALANCE"),
    MESSAGE_NOT_ALLOWED("MESSAGE_NOT_ALLOWED"),
    NONE("NONE"),
    OTHER("OTHER"),
    PENDING_ON_HOLD_SUBSCRIPTION("PENDING_ON_HOLD_SUBSCRIPTION"),
    USER_BANNED("USER_BANNED"),
    USER_BLOCKED("USER_BLOCKED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "OfferIneligibilityReasonCode",
        )

        /**
         * String equality is case-sensitive, so "none" does not match NONE and falls back to
         * UNKNOWN__; the literal "UNKNOWN__" also resolves to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OfferIneligibilityReasonCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
// Enum End
