package tv.twitch.android.models.communitypoints

/**
 * The ways of earning points shown in the earnings dialog. Stored by name in a Parcel.
 */
enum class EarnType {
    WATCH,
    CLAIM,
    RAID,
    FOLLOW,
    FIRST_CHEER,
    FIRST_GIFT_SUB,
    WATCH_STREAK,
    TIER_1_SUB,
    TIER_2_SUB,
    TIER_3_SUB
}
