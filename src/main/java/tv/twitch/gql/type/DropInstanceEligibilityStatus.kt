/*
 * Maps the GraphQL enum DropInstanceEligibilityStatus onto Kotlin constants, each holding its
 * schema spelling in rawValue, with an Apollo EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DropInstanceEligibilityStatus(val rawValue: String) {
    DROP_INSTANCE_ALREADY_CLAIMED("DROP_INSTANCE_ALREADY_CLAIMED"),
    ELIGIBLE_FOR_ALL("ELIGIBLE_FOR_ALL"),
    ENTITLEMENT_LIMIT_REACHED("ENTITLEMENT_LIMIT_REACHED"),
    EXPIRED("EXPIRED"),
    LIMITED("LIMITED"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "DropInstanceEligibilityStatus"
        )

        /**
         * Exact, case-sensitive match over all constants; unlisted input such as "expired" gives
         * UNKNOWN__, while "UNKNOWN" gives UNKNOWN.
         */
        fun safeValueOf(rawValue: String): DropInstanceEligibilityStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
