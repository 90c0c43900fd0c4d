/*
 * Lists the GraphQL ExtensionState values as Kotlin constants keyed by rawValue, described by an
 * Apollo EnumType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ExtensionState(val rawValue: String) {
    APPROVED("APPROVED"),
    ASSETS_UPLOADED("ASSETS_UPLOADED"),
    DELETED("DELETED"),
    DEPRECATED("DEPRECATED"),
    IN_REVIEW("IN_REVIEW"),
    IN_TEST("IN_TEST"),
    PENDING_ACTION("PENDING_ACTION"),
    READY_FOR_REVIEW("READY_FOR_REVIEW"),
    REJECTED("REJECTED"),
    RELEASED("RELEASED"),
    UPLOADING("UPLOADING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "ExtensionState"
        )

        /**
         * Scans all constants for an exact rawValue match; since no UNKNOWN constant exists here,
         * "UNKNOWN", "released" and any other unlisted string all give UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ExtensionState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
