/*
 * Maps the GraphQL enum OfferPlatform onto Kotlin constants with matching raw strings.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

// Enum Start
enum class OfferPlatform(val rawValue: String) {
    ANDROID("ANDROID"),
    DESKTOP("DESKTOP"),
    IOS("IOS"),
    WEB("WEB"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "OfferPlatform",
        )

        /**
         * Any unmatched raw string, for example "TV", resolves to UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): OfferPlatform = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
// Enum End
