/*
 * Maps PanelType schema strings to DEFAULT or EXTENSION, and any other string maps to UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PanelType(val rawValue: String) {
    DEFAULT("DEFAULT"),

    EXTENSION("EXTENSION"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "PanelType"
        )

        /**
         * For example, "EXTENSION" returns EXTENSION, while "Extension" falls through to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PanelType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return PanelType.UNKNOWN__
        }
    }
}
