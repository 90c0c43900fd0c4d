package tv.twitch.android.shared.report.pub

/**
 * What kind of content a report is about. ReportApiImpl maps each constant onto the GraphQL
 * ReportContentType; the dialog passes it through a Bundle (enums are Serializable).
 */
enum class ReportContentType {
    CHANNEL_FEED_COMMENT_REPORT,
    CHANNEL_FEED_POST_REPORT,
    CHAT_REPORT,
    CHANNEL_POINTS_REPORT,
    CLIP_REPORT,
    COLLECTION_REPORT,
    CURSE_PRIVATE_GROUP,
    CURSE_PUBLIC_GROUP,
    CURSE_WHISPER,
    EMOTE_REPORT,
    EVENT_REPORT,
    EXTENSION_REPORT,
    LIVE_UP_REPORT,
    LIVESTREAM_REPORT,
    POLL_REPORT,
    RAID_REPORT,
    REWARD_REDEMPTION_REPORT,
    ROOM_REPORT,
    SINGS_GROUP_NAME_REPORT,
    SINGS_GROUP_BIO_REPORT,
    SINGS_GROUP_CHAT_REPORT,
    SINGS_VOD_COMMENT_REPORT,
    SINGS_DUET_SEED_REPORT,
    UNBAN_REQUEST_REPORT,
    USER_REPORT,
    VOD_COMMENT_REPORT,
    VOD_REPORT,
    WHISPER_REPORT,
    UNKNOWN
}
