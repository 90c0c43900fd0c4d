/*
 * Lists the values of the OnsiteNotificationsCapability GraphQL enum, and each constant carries
 * its exact schema string as rawValue. safeValueOf turns strings from a response into constants,
 * and type gives Apollo the enum's schema name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class OnsiteNotificationsCapability(val rawValue: String) {
    AFFILIATE_INVITE("AFFILIATE_INVITE"),

    BROADCASTER_DASHBOARD("BROADCASTER_DASHBOARD"),

    BROWSE_GAME("BROWSE_GAME"),

    CHANNEL_PAGE("CHANNEL_PAGE"),

    COMMUNITY_GUIDELINES_CHANGE("COMMUNITY_GUIDELINES_CHANGE"),

    DROPS_AVAILABLE("DROPS_AVAILABLE"),

    EXTERNAL_LINK("EXTERNAL_LINK"),

    FRIEND_REQUEST("FRIEND_REQUEST"),

    HOMEPAGE("HOMEPAGE"),

    HOT_CLIP("HOT_CLIP"),

    HOT_CLIP_FOLLOWER("HOT_CLIP_FOLLOWER"),

    NOTIFICATION_SETTINGS_PAGE("NOTIFICATION_SETTINGS_PAGE"),

    SMART_ANNOUNCEMENT("SMART_ANNOUNCEMENT"),

    SUB_GIFT_RECEIVED("SUB_GIFT_RECEIVED"),

    VOD_COMMENT("VOD_COMMENT"),

    VOD_COMMENT_MOD("VOD_COMMENT_MOD"),

    VOD_COMMENT_REPLY("VOD_COMMENT_REPLY"),

    VOD_UPLOAD("VOD_UPLOAD"),

    WEB_ONLY("WEB_ONLY"),

    WHISPER_THREAD("WHISPER_THREAD"),

    /**
     * Returned by safeValueOf for any string that matches no other constant, so an unlisted value
     * does not throw.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "OnsiteNotificationsCapability"
        )

        /**
         * Compares rawValue exactly and case-sensitively, so "homepage" maps to UNKNOWN__ rather
         * than HOMEPAGE.
         */
        fun safeValueOf(rawValue: String): OnsiteNotificationsCapability {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return OnsiteNotificationsCapability.UNKNOWN__
        }
    }
}
