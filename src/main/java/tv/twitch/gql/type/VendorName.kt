/*
 * Maps vendor name strings from the schema to Kotlin constants, and safeValueOf turns unlisted
 * names into UNKNOWN__ instead of throwing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class VendorName(
    val rawValue: String
) {
    AMAZON("AMAZON"),

    BEESWAX("BEESWAX"),

    BRANCH("BRANCH"),

    COMSCORE("COMSCORE"),

    FLASHTALKING("FLASHTALKING"),

    GAMESITE("GAMESITE"),

    GOOGLE("GOOGLE"),

    GOOGLE_ANALYTICS_DEVELOPER_EXTENSIONS("GOOGLE_ANALYTICS_DEVELOPER_EXTENSIONS"),

    KANTAR("KANTAR"),

    NIELSEN("NIELSEN"),

    SALESFORCE_DMP("SALESFORCE_DMP"),

    SIZMEK("SIZMEK"),

    SPOTX("SPOTX"),

    THE_TRADE_DESK("THE_TRADE_DESK"),

    TRUEX("TRUEX"),

    /**
     * TWITCH_AMAZON is its own raw string and does not match AMAZON.
     */
    TWITCH_AMAZON("TWITCH_AMAZON"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("VendorName")

        /**
         * Each call walks values() in declaration order and returns the first constant whose
         * rawValue equals the input exactly, so "NIELSEN" gives NIELSEN while "Nielsen" or an
         * empty string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): VendorName {
            for (value in values()) {
                if (value.rawValue == rawValue) return value
            }
            return UNKNOWN__
        }
    }
}
