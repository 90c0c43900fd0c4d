/*
 * Maps PaymentInstrumentPermanence strings to constants. UNKNOWN is a real schema value matched by
 * the string "UNKNOWN", while UNKNOWN__ is only the fallback for unmatched strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentInstrumentPermanence(val rawValue: String) {
    NONCE("NONCE"),

    SAVED("SAVED"),

    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "PaymentInstrumentPermanence"
        )

        fun safeValueOf(rawValue: String): PaymentInstrumentPermanence {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return PaymentInstrumentPermanence.UNKNOWN__
        }
    }
}
