/*
 * Maps the GraphQL enum ContentType to Kotlin constants, each holding its exact wire string in
 * rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ContentType(val rawValue: String) {
    CATEGORY("CATEGORY"),
    CLIP("CLIP"),
    LIVE_CHANNEL("LIVE_CHANNEL"),
    USER("USER"),
    VOD("VOD"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ContentType")
        /**
         * Exact matching: "VOD" yields VOD, while "Vod" or an unlisted kind yields UNKNOWN__
         * instead of throwing.
         */
        fun safeValueOf(rawValue: String): ContentType {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
