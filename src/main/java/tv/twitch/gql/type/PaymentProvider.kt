/*
 * Maps PaymentProvider schema strings to constants. As with the instrument enum, UNKNOWN is a
 * listed value and UNKNOWN__ is the fallback.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentProvider(val rawValue: String) {
    APPLE_IAP("APPLE_IAP"),

    BRAINTREE_PPGF("BRAINTREE_PPGF"),

    GOOGLE_IAB("GOOGLE_IAB"),

    PAYPAL("PAYPAL"),

    PAYPAL_RT("PAYPAL_RT"),

    PRIME("PRIME"),

    RECURLY("RECURLY"),

    SUB_TOKEN("SUB_TOKEN"),

    UNKNOWN("UNKNOWN"),

    XSOLLA("XSOLLA"),

    XSOLLA_V3("XSOLLA_V3"),

    ZUORA("ZUORA"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "PaymentProvider"
        )

        /**
         * Matching is exact, so "XSOLLA_V3" gives XSOLLA_V3 and never XSOLLA. "UNKNOWN" gives
         * UNKNOWN, and unlisted strings give UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PaymentProvider {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return PaymentProvider.UNKNOWN__
        }
    }
}
