/*
 * Maps the raw type strings of moderation and AutoMod notices to enum values. fromString needs an
 * exact, case-sensitive match and returns null for any other string, so callers must handle notice
 * types that are not listed here.
 */
package tv.twitch.android.shared.chat.moderation

enum class ModNoticeEventType(val value: String) {
    // moderation notices
    UserBanned("ban"),
    UserUnbanned("unban"),
    UserTimedOut("timeout"),
    UserUntimedOut("untimeout"),
    MessageDeleted("delete"),
    UserMessageDeleted("delete_notification"),
    ChatCleared("clear"),
    EmoteOnlyModeOn("emoteonly"),
    EmoteOnlyModeOff("emoteonlyoff"),
    FollowerOnlyModeOn("followers"),
    FollowerOnlyModeOff("followersoff"),
    R9KModeOn("r9kbeta"),
    R9KModeOff("r9kbetaoff"),
    SlowModeOn("slow"),
    SlowModeOff("slowoff"),
    SubsOnlyModeOn("subscribers"),
    SubsOnlyModeOff("subscribersoff"),

    // automod notices
    MessageCaught("automod_message_rejected"),
    MessageDenied("automod_message_denied"),
    MessageApproved("automod_message_approved"),
    CheerMessageDenied("automod_cheer_message_denied"),
    CheerMessageTimeout("automod_cheer_message_timeout"),
    ;

    companion object {
        /**
         * Scans all 22 entries in declaration order, building a new array from values() on every
         * call. For example, "slowoff" gives SlowModeOff, while "SLOW" gives null.
         */
        fun fromString(value: String): ModNoticeEventType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
