/*
 * Maps PaymentInstrumentType schema strings to constants, one per instrument kind. type is the
 * descriptor Apollo uses for this enum.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentInstrumentType(val rawValue: String) {
    AMAZON("AMAZON"),

    APPLE_IAP("APPLE_IAP"),

    CREDIT_CARD("CREDIT_CARD"),

    DIRECT_DEBIT("DIRECT_DEBIT"),

    GOOGLE_IAB("GOOGLE_IAB"),

    PAYPAL("PAYPAL"),

    SKRILL("SKRILL"),

    UNKNOWN("UNKNOWN"),

    WALLET("WALLET"),

    WEBMONEY("WEBMONEY"),

    YANDEX("YANDEX"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "PaymentInstrumentType"
        )

        /**
         * "UNKNOWN" returns the UNKNOWN constant. Any string that matches no rawValue, including a
         * case mismatch such as "paypal", returns UNKNOWN__ instead.
         */
        fun safeValueOf(rawValue: String): PaymentInstrumentType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return PaymentInstrumentType.UNKNOWN__
        }
    }
}
