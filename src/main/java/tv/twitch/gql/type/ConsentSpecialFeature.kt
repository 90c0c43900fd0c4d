/*
 * Maps the GraphQL enum ConsentSpecialFeature to constants whose rawValue is the exact wire
 * string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentSpecialFeature(val rawValue: String) {
    ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION("ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION"),
    USE_PRECISE_GEO_DATA("USE_PRECISE_GEO_DATA"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentSpecialFeature")
        /**
         * Checks the two real features first, then UNKNOWN__ itself. Any other input, including an
         * empty string, also returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ConsentSpecialFeature {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
