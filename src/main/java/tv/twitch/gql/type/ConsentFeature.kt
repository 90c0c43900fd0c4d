/*
 * Lists the values of the GraphQL enum ConsentFeature, with each constant's wire string held in
 * rawValue, and names the enum through type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ConsentFeature(val rawValue: String) {
    LINK_DIFFERENT_DEVICES("LINK_DIFFERENT_DEVICES"),
    MATCH_COMBINE_OFFLINE_DATA_SOURCES("MATCH_COMBINE_OFFLINE_DATA_SOURCES"),
    RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION("RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("ConsentFeature")
        /**
         * Returns the first constant whose rawValue equals the input exactly. An empty or unlisted
         * string yields UNKNOWN__, where valueOf would throw.
         */
        fun safeValueOf(rawValue: String): ConsentFeature {
            values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return UNKNOWN__
        }
    }
}
