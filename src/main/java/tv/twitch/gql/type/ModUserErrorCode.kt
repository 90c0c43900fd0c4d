/*
 * Maps the GraphQL enum ModUserErrorCode onto Kotlin constants, each carrying its exact wire
 * string as rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

// Enum Start
enum class ModUserErrorCode(val rawValue: String) {
    CHANNEL_NOT_FOUND("CHANNEL_NOT_FOUND"),
    FORBIDDEN("FORBIDDEN"),
    TARGET_ALREADY_MOD("TARGET_ALREADY_MOD"),
    TARGET_IS_CHAT_BANNED("TARGET_IS_CHAT_BANNED"),
    TARGET_NOT_FOUND("TARGET_NOT_FOUND"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "ModUserErrorCode",
        )

        /**
         * Scans values() in order; an unrecognized string such as "NEW_CODE" yields UNKNOWN__
         * instead of throwing.
         */
        fun safeValueOf(rawValue: String): ModUserErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
// Enum End
