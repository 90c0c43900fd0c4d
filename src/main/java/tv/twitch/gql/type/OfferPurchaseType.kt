/*
 * Maps OfferPurchaseType schema strings to enum constants, and UNKNOWN__ catches any string not
 * listed. type is the schema descriptor Apollo uses for this enum.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class OfferPurchaseType(val rawValue: String) {
    DEFAULT_PURCHASE("DEFAULT_PURCHASE"),

    DOWNGRADE_RECURRING_SUB_TIER("DOWNGRADE_RECURRING_SUB_TIER"),

    FUTURE_PURCHASE("FUTURE_PURCHASE"),

    UPGRADE_RECURRING_SUB_TIER("UPGRADE_RECURRING_SUB_TIER"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "OfferPurchaseType"
        )

        /**
         * Scans values() in order, compares exactly and case-sensitively, and never throws on
         * unmatched input.
         */
        fun safeValueOf(rawValue: String): OfferPurchaseType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return OfferPurchaseType.UNKNOWN__
        }
    }
}
