/*
 * Lists the values of the GraphQL enum ConsentPurpose, each constant holding the exact string used
 * on the wire in rawValue. type names the enum for the Apollo API, and safeValueOf reads strings
 * back into constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentPurpose(val rawValue: String) {
    APPLY_MARKET_RESEARCH_TO_GENERATE_AUDIENCE_INSIGHTS("APPLY_MARKET_RESEARCH_TO_GENERATE_AUDIENCE_INSIGHTS"),
    CREATE_PERSONALISED_ADS_PROFILE("CREATE_PERSONALISED_ADS_PROFILE"),
    CREATE_PERSONALISED_CONTENT_PROFILE("CREATE_PERSONALISED_CONTENT_PROFILE"),
    DEVELOP_IMPROVE_PRODUCTS("DEVELOP_IMPROVE_PRODUCTS"),
    MEASURE_AD_PERFORMANCE("MEASURE_AD_PERFORMANCE"),
    MEASURE_CONTENT_PERFORMANCE("MEASURE_CONTENT_PERFORMANCE"),
    SELECT_BASIC_ADS("SELECT_BASIC_ADS"),
    SELECT_PERSONALISED_ADS("SELECT_PERSONALISED_ADS"),
    SELECT_PERSONALISED_CONTENT("SELECT_PERSONALISED_CONTENT"),
    STORE_ACCESS_INFO_ON_DEVICE("STORE_ACCESS_INFO_ON_DEVICE"),
    /**
     * UNKNOWN__ is not a purpose itself. It is the result safeValueOf gives for any string that
     * matches none of the ten listed purposes.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentPurpose")
        /**
         * Uses an exact, case-sensitive comparison, so "SELECT_BASIC_ADS" maps to
         * SELECT_BASIC_ADS, while "select_basic_ads" or "" maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConsentPurpose {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
